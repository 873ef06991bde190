package com.selridex.app.model.selvodor

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** Which classes of a service have no seats left; null means not reported (not blocked). */
@Parcelize
data class AvailableSeats(
    @SerializedName("standard-unavailable") var standardUnavailable: Boolean? = null,
    @SerializedName("standard-premium-unavailable") var standardPremiumUnavailable: Boolean? = null,
    @SerializedName("first-class-unavailable") var firstClassUnavailable: Boolean? = null,
) : Parcelable
