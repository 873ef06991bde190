package com.selridex.main.tabs.tickets.rail.selvodor.model.reservation

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * errorMessage has no SerializedName key; it defaults to empty, and promotionRemoved defaults to false.
 */
@Parcelize
data class RemovePromoResponseData(
    @SerializedName("basket-watch-dog")
    val basketWatchDog: String = "",
    @SerializedName("promotion-removed")
    val promotionRemoved: Boolean = false,
    var errorMessage: String = ""
) : Parcelable
