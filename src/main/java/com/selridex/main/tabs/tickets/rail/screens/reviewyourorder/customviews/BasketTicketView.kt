/*
 * Builds its rows in code: every row is a TextView whose click forwards to the Callback. Item
 * wraps the BasketData so the basket can travel as a parcel.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.selridex.app.model.selvodor.TicketService
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketData
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.FareData
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.formatPrice
import kotlinx.parcelize.Parcelize

/**
 * The purchased basket ticket shown after payment. Item is the basket it shows, handed from the
 * review screen to the confirmation screen as a parcel.
 */
class BasketTicketView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    @Parcelize
    data class Item(val data: BasketData) : Parcelable

    interface Callback {
        fun onServiceSelected(ticketService: TicketService?)
        fun onFareSelected(fareData: FareData)
    }

    init {
        orientation = VERTICAL
    }

    /**
     * One row for the given service (its times), then one row per fare of the basket (its ticket
     * type and price); tapping a row tells the callback.
     */
    fun bind(item: Item, callback: Callback, service: TicketService?) {
        // Clearing first means a second bind replaces the rows instead of appending a second set.
        removeAllViews()
        // orEmpty turns missing times into empty strings, so a service with no times still gets a
        // row reading " - ".
        service?.let { addRow("${it.departureTime.orEmpty()} - ${it.arrivalTime.orEmpty()}") { callback.onServiceSelected(it) } }
        // A null fare list gives no fare rows, and no error.
        item.data.fareList.orEmpty().forEach { fare ->
            addRow("${fare.ticketType.orEmpty()} ${fare.totalFare.formatPrice()}") { callback.onFareSelected(fare) }
        }
    }

    private fun addRow(text: String, onClick: () -> Unit) =
        addView(TextView(context).apply {
            this.text = text
            // Each row keeps its own lambda, so a click reports the service or fare that row was
            // built for.
            setOnClickListener { onClick() }
        })
}
