package com.selridex.main.tabs.tickets.rail.screens.reserveseats.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The outcome of a reservation request: "Y" when the places were reserved.
 */
@Parcelize
data class MakeReservationInfo(
    @SerializedName("success-status") val successStatus: String? = null
) : Parcelable
