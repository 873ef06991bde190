/*
 * Abstract ticket model whose subclasses supply state, refund status, identifiers and validity
 * times, from which the base derives expiry, refundability and which reference to use. isAmended
 * is the only mutable state here; updateAmendedTickets sets it when an excess ticket refers to
 * this ticket.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import com.selridex.app.model.TicketState

import app.cytania.JourneyTicketType
import app.cytania.KmmUniqueId

abstract class BaseTicket {
    abstract val state: TicketState
    abstract val refundStatus: RefundStatus?
    abstract val bookingPrice: Long
    abstract val id: String?
    abstract val uniqueId: String?
    abstract val bookingReference: String?
    abstract val validFromMillis: Long
    abstract val validToMillis: Long
    abstract val isAdrEligible: Boolean?
    abstract val orderId: String?
    abstract val journeyTicketType: JourneyTicketType?
    abstract val isSeason: Boolean
    abstract val purchasedOn: Long
    abstract fun hasExpiredLessThanOr28DaysAgo(): Boolean
    abstract val orderStatus: String?
    var isAmended: Boolean = false

    /**
     * Expiry is read from state alone, not from validToMillis.
     */
    val isExpired get(): Boolean = state == TicketState.EXPIRED

    /**
     * When polling is requested the order id is returned in place of the booking reference; either
     * may be null.
     */
    fun getBookingReference(pollForOpal: Boolean): String? =
        if (pollForOpal) orderId else bookingReference

    /**
     * Called on the nullable refundStatus without a safe call, so isRefundable must be an
     * extension that accepts null.
     */
    val isRefundable get() = refundStatus.isRefundable()

    companion object {
        const val DEFAULT_TRIP_ID = 1L
    }

    abstract val kmmUniqueId: KmmUniqueId
}
