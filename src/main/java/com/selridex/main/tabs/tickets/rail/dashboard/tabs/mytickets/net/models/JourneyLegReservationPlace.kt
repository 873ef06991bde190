/*
 * Names a reserved place on a journey leg by coach and place id; both are nullable, read from JSON
 * and Parcelable.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class JourneyLegReservationPlace(@SerializedName("coach") val coach: String? = null,
                                      @SerializedName("place-id") val placeId: String? = null) : Parcelable
