/*
 * Binds one ticket row in the my-tickets list. bind first hides the status and booking-reference
 * lines for tickets that are not expired, then resets and reapplies opacity, sets the icon and
 * order status, and calls the base-class setup and update helpers. After that it writes the date
 * range, type badge, origin and destination. Expired tickets, when the booking-reference flavour
 * is enabled, get an order-status line and a booking-reference line built from the order id.
 * Because view holders are reused across rows, most visual properties are set again on each bind.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ui

import ai.BaseItemViewHolder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.BindViews
import butterknife.ButterKnife

import com.firstgreatwestern.R
import com.selridex.app.App
import com.selridex.app.model.TicketState
import com.selridex.app.model.TicketStatus
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket

import app.config2.FlavourProvider
import g6.TicketRowListener

import nq.TicketDateFormatter

class TicketItemViewHolder(
    view: View?,
    flavourProvider: FlavourProvider?,
    ticketRowListener: TicketRowListener?
) : BaseItemViewHolder<Ticket>(view, flavourProvider, ticketRowListener) {

    @BindView(R.id.ticketDate)
    lateinit var ticketDate: TextView

    @BindView(R.id.ticketType)
    lateinit var ticketType: TextView

    @BindView(R.id.ticketOrigin)
    lateinit var ticketOrigin: TextView

    @BindView(R.id.ticketDestination)
    lateinit var ticketDestination: TextView

    @BindView(R.id.ticketOrderStatus)
    lateinit var ticketOrderStatus: TextView

    @BindView(R.id.ticketBookingReference)
    lateinit var ticketBookingReference: TextView

    @BindView(R.id.ticketIcon)
    lateinit var ticketIcon: ImageView

    @BindViews(
        R.id.ticketOrderStatus,
        R.id.ticketBookingReference
    )
    /**
     * Status and booking-reference views, passed to applyOpacity as the views to exclude.
     */
    lateinit var viewsExcludedForOpacityWL: List<@JvmSuppressWildcards View>

    @BindViews(
        R.id.ticketDate, R.id.ticketType, R.id.ticketOrigin, R.id.ticketDestination, R.id.ticketIconContainer,
        R.id.ticketOrderStatus, R.id.ticketIcon, R.id.ticketBookingReference
    )
    /**
     * Row views whose opacity is reset and then adjusted on each bind.
     */
    lateinit var viewsForOpacityExpired: List<@JvmSuppressWildcards View>


    init {
        // With a null view no field is bound, so a later bind would fail on the uninitialized
        // lateinit views.
        if (view != null) {
            ButterKnife.bind(this, view)
        }
    }


    override fun bind(ticket: Ticket) {

        // Clears these lines left over from an earlier expired ticket shown in this reused holder;
        // updateOrderStatus shows them again only for expired tickets.
        if (TicketState.EXPIRED != ticket.state) {
            ticketBookingReference.setVisibility(View.GONE)
            ticketOrderStatus.setVisibility(View.GONE)
        }

        resetOpacity(viewsForOpacityExpired)
        applyOpacity(viewsForOpacityExpired, viewsExcludedForOpacityWL, ticket)
        setTicketIcon(ticketIcon, ticket, R.drawable.ic_eticket_logo)
        updateOrderStatus(ticket)

        setupTicket(ticket)

        updateReferenceAndStatus(ticketBookingReference, ticketOrderStatus, ticket)
        updateStatusViews(ticketBookingReference, ticketOrderStatus, ticket)
        updateTicketStateViews(ticketBookingReference, ticketOrderStatus, ticket)

        // One date is shown when validFrom is null or both ends match. For example, validFrom
        // equal to validTo shows a single formatted date, while two different values fill
        // tickets_journey_from_to with both formatted dates.
        if (ticket.validFrom == null || ticket.validFrom == ticket.validTo) {
            ticketDate.text = TicketDateFormatter.formatDate(
                ticket.validFrom,
                TicketDateFormatter.inputDateFormat,
                TicketDateFormatter.displayDateFormat
            )
        } else {
            ticketDate.text = App.getApplication().getString(
                R.string.tickets_journey_from_to,
                TicketDateFormatter.formatDate(
                    ticket.validFrom,
                    TicketDateFormatter.inputDateFormat,
                    TicketDateFormatter.displayDateFormat
                ),
                TicketDateFormatter.formatDate(
                    ticket.validTo,
                    TicketDateFormatter.inputDateFormat,
                    TicketDateFormatter.displayDateFormat
                )
            )
        }

        // The raw ticketType is mapped through Ticket.TicketType.init, and only SEASON gets the
        // circle badge.
        when (Ticket.TicketType.init(ticket.ticketType)) {
            Ticket.TicketType.SEASON -> {
                ticketType.setBackgroundResource(R.drawable.season_ticket_circle)
                ticketType.setTextColor(ContextCompat.getColor(App.getApplication(), R.color.white))
                // textSize is in sp: season badges use 13 sp inside the circle, and other types
                // use 16 sp.
                ticketType.textSize = 13f
                ticketType.text = "S"
            }

            else -> {
                // Resource id 0 removes any season circle left from a previous row.
                ticketType.setBackgroundResource(0)
                ticketType.textSize = 16f
                ticketType.setTextColor(ContextCompat.getColor(App.getApplication(), R.color.grey_dark))
                // With a null ticketPortion, the text keeps whatever this holder showed before.
                ticket.ticketPortion?.let { ticketType.text = Ticket.TicketPortion.init(it).name }
            }
        }

        ticketOrigin.text = ticket.originName
        ticketDestination.text = ticket.destinationName
    }


    /**
     * Does anything only when the booking-reference flavour is enabled. An expired ticket then
     * shows the status line with the cancelled, refunded or expired message that matches
     * orderStatus, and any other status keeps the previous text. A ticket that is not expired has
     * the line hidden.
     */
    private fun updateOrderStatus(ticket: Ticket) {
        if (flavourProvider.isBookingReferenceEnabled()) {
            if (TicketState.EXPIRED == ticket.state) {
                ticketOrderStatus.setVisibility(View.VISIBLE)
                when (ticket.orderStatus) {
                    TicketStatus.CANCELLED.status -> {
                        ticketOrderStatus.text = ticketOrderStatus.context.getString(R.string.ticket_order_status_cancelled)
                    }

                    TicketStatus.REFUNDED.status -> {
                        ticketOrderStatus.text = ticketOrderStatus.context.getString(R.string.ticket_order_status_refunded)
                    }

                    // An ACTIVE order on an expired ticket is reported as expired.
                    TicketStatus.ACTIVE.status -> {
                        ticketOrderStatus.text = ticketOrderStatus.context.getString(R.string.ticket_order_status_expired)
                    }
                }
                // The flavour and state conditions already hold at this point, so orderId alone
                // decides whether the booking reference is shown.
                if (ticket.orderId != null && flavourProvider.isBookingReferenceEnabled() && TicketState.EXPIRED == ticket.state) {
                    ticketBookingReference.setVisibility(View.VISIBLE)
                    val orderId: String = ticket.orderId
                    ticketBookingReference.text = ticketBookingReference.context.getString(
                        R.string.ticket_booking_reference_common,
                        orderId
                    )
                }
            } else ticketOrderStatus.setVisibility(View.GONE)
        }
    }
}
