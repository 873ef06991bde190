package com.selridex.main.tabs.tickets.rail.selvodor.model.reservation

import android.os.Parcelable
import com.google.gson.annotations.SerializedName as c_2
import kotlinx.parcelize.Parcelize

/**
 * errorMessage has no c_2 key; it defaults to empty, and promotionRemoved defaults to false.
 */
@Parcelize
data class RemovePromoResponseData(
    @c_2("basket-watch-dog")
    val basketWatchDog: String = "",
    @c_2("promotion-removed")
    val promotionRemoved: Boolean = false,
    var errorMessage: String = ""
) : Parcelable
