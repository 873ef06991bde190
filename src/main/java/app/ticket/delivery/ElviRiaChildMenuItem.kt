/*
 * Describes one selectable ticket-delivery option for a grouped list, holding display text,
 * smartcard and ITSO location data, whether it is configured, and an optional DeliveryError. It
 * passes childType up to ChildItem and can be written to a Parcel.
 */
package app.ticket.delivery

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.ticketing.AccessibilityCodes.TicketFulfilment
import ui.list.ChildItem

/**
 * Parcelize generates the Parcel code from every constructor property, including the private
 * loadDate and the error, so DeliveryError subclasses must be Parcelable too.
 */
@Parcelize
data class ElviRiaChildMenuItem(
        var id: String = "",
        val imageResourceId: Int = 0,
        var title: String? = null,
        var description: String? = null,
        override var childType: Int = 0,
        val itemInfoType: TicketFulfilment? = null,
        var loadAtStationName: String? = null,
        var loadAtStationCode: String? = null,
        private val loadDate: String? = null,
        var isConfigured: Boolean = false,
        var smartCardId: String = "",
        var itsoLocation: String = "",
        var itsoLocationCode: String = "",
        var error: DeliveryError? = null
) : ChildItem(childType), Parcelable
