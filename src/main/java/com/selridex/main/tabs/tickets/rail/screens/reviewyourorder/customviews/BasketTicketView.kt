package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews

import android.os.Parcelable
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketData
import kotlinx.parcelize.Parcelize

/**
 * The purchased basket ticket shown after payment. Item is the basket it shows, handed from the
 * review screen to the confirmation screen as a parcel.
 */
class BasketTicketView {

    @Parcelize
    data class Item(val data: BasketData) : Parcelable
}
