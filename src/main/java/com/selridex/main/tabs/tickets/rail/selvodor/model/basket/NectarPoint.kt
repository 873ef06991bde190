package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Loyalty points a basket earns; the backend sends the banked points as a string.
 */
@Parcelize
data class NectarPoint(
    @SerializedName("banked-points") val bankedPoints: String = "0"
) : Parcelable
