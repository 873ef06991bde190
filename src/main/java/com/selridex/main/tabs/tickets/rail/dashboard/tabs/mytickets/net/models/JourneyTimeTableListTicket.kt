/*
 * Summarises one timetable entry for a journey, read from hyphenated JSON keys and Parcelable so
 * it can be passed between screens.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * The change count and duration are Ints while the times stay as strings; every field is nullable
 * and defaults to null.
 */
@Parcelize
data class JourneyTimeTableListTicket(@SerializedName("journey-direction") val journeyDirection: String? = null,
                                      @SerializedName("departure-time") val departureTime: String? = null,
                                      @SerializedName("arrival-time") val arrivalTime: String? = null,
                                      @SerializedName("no-of-changes") val noOfChanges: Int? = null,
                                      @SerializedName("duration") val duration: Int? = null) : Parcelable
