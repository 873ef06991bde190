/*
 * Fills one wallet list row from a rail Ticket. bind resets the alpha on the row's views and lets
 * the base class fade expired tickets. It then sets the order status, booking reference, validity
 * dates, ticket-type badge and route. Last, it applies status overrides for cancelled and
 * exchanged tickets. View holders are recycled, so bind first hides the status and reference views
 * for tickets that are not expired; later steps may show them again. Several steps write the same
 * status view, so the order of calls decides which text stays.
 */
package app.tickets.adapter

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.config2.FlavourProvider
import app.config2.RemoteConfigProvider
import app.ticket.mapping.TicketValidityText
import app.ui.binding2.WalletTicketBinding
import com.firstgreatwestern.R
import com.selridex.app.App
import com.selridex.app.model.TicketState
import com.selridex.app.model.TicketStatus
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket

class RailTicketViewHolder(
    private val binding: WalletTicketBinding,
    flavourProvider: FlavourProvider,
    remoteConfigProvider: RemoteConfigProvider
) : TicketViewHolder<Ticket>(binding.root, flavourProvider, remoteConfigProvider) {

    /**
     * These are the views that take part in the alpha reset and expiry fading. statusViews is the
     * part of them passed separately to fadeExpiredViews.
     */
    private val views: List<View> = listOf(
        binding.ticketDate,
        binding.ticketType,
        binding.ticketOrigin,
        binding.ticketDestination,
        binding.ticketIconContainer,
        binding.ticketOrderStatus,
        binding.ticketIcon,
        binding.ticketBookingReference
    )

    private val statusViews: List<TextView> = listOf(binding.ticketOrderStatus, binding.ticketBookingReference)

    /** Order status is shown when the flavour enables it, as on the other wallet rows. */
    private val featureToggle = object { fun isEnabled() = flags.isOrderStatusEnabled() }

    /**
     * Calls the base showAdrIndicator with this row's ADR label, separator and the ticket's
     * eligibility flag.
     */
    private fun showAdrIndicatorPlaceholder(ticket: Ticket) =
        showAdrIndicator(binding.textWelviDex, binding.separator, ticket.isAdrEligible)

    /**
     * Nothing changes when the flavour toggle is off. When it is on, only expired tickets show the
     * status view. The label comes from matching orderStatus against the TicketStatus codes: an
     * expired ticket whose orderStatus equals ACTIVE's code shows the expired string, not an
     * active one.
     */
    private fun updateOrderStatus(ticket: Ticket) {
        if (featureToggle.isEnabled()) {
            if (TicketState.EXPIRED == ticket.state) {
                binding.ticketOrderStatus.visibility = View.VISIBLE
                when {
                    ticket.orderStatus == TicketStatus.CANCELLED.status -> binding.ticketOrderStatus.setText(
                        R.string.ticket_order_status_cancelled
                    )
                    ticket.orderStatus == TicketStatus.REFUNDED.status -> binding.ticketOrderStatus.setText(
                        R.string.ticket_order_status_refunded
                    )
                    ticket.orderStatus == TicketStatus.ACTIVE.status -> binding.ticketOrderStatus.setText(
                        R.string.ticket_order_status_expired
                    )
                }
                // The booking reference line is filled only when an orderId exists. orderId is the
                // format argument of ticket_booking_reference_common.
                if (ticket.orderId != null && featureToggle.isEnabled() && TicketState.EXPIRED == ticket.state) {
                    binding.ticketBookingReference.visibility = View.VISIBLE
                    binding.ticketBookingReference.text = binding.ticketBookingReference.context.getString(
                        R.string.ticket_booking_reference_common,
                        ticket.orderId
                    )
                }
            } else {
                binding.ticketOrderStatus.visibility = View.GONE
            }
        }
    }

    override fun bind(ticket: Ticket) {
        // Clears status and reference views that may be left over from a recycled expired row.
        if (TicketState.EXPIRED != ticket.state) {
            binding.ticketBookingReference.visibility = View.GONE
            binding.ticketOrderStatus.visibility = View.GONE
        }
        // The alpha reset runs before fading, so a row reused from an expired ticket starts fully
        // opaque.
        resetAlpha(views)
        fadeExpiredViews(views, statusViews, ticket)
        showIconIfEligible(binding.ticketIcon, ticket, R.drawable.ic_eticket_logo)
        updateOrderStatus(ticket)
        showAdrIndicatorPlaceholder(ticket)
        // These base helpers receive the same reference and status views that updateOrderStatus
        // has just set.
        showExpiredReference(binding.ticketBookingReference, binding.ticketOrderStatus, ticket)
        showAmendedReference(binding.ticketBookingReference, binding.ticketOrderStatus, ticket)

        with(binding.ticketDate) {
            // Null validity bounds are passed as empty strings, so TicketValidityText always gets
            // non-null arguments.
            text = TicketValidityText.validityForTicket(
                ticket,
                ticket.validFromOut ?: "",
                ticket.validToOut ?: "",
                ticket.validFromRtn ?: "",
                ticket.validToRtn ?: ""
            )
        }

        // Season tickets get a white "S" at 13sp on a circle background. Every other type clears
        // the background (resource 0) and uses 16sp grey text with the portion name.
        when (Ticket.TicketType.init(ticket.ticketType)) {
            Ticket.TicketType.SEASON -> {
                binding.ticketType.setBackgroundResource(R.drawable.season_ticket_circle)
                binding.ticketType.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.white))
                binding.ticketType.textSize = 13f
                binding.ticketType.text = "S"
            }
            else -> {
                binding.ticketType.setBackgroundResource(0)
                binding.ticketType.textSize = 16f
                binding.ticketType.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.grey_dark))
                // When ticketPortion is null, the type text is left as it is.
                if (ticket.ticketPortion != null) {
                    val ticketPortion = ticket.ticketPortion
                    binding.ticketType.text = ticketPortion?.name
                }
            }
        }

        binding.ticketOrigin.text = ticket.originName
        binding.ticketDestination.text = ticket.destinationName

        showAdrIndicator(binding.textWelviDex, binding.separator, ticket.isAdrEligible)

        // Clickability is reset to true on each bind, and only status "CANCELED" turns it off. For
        // example, "CANCELED" shows "Cancelled" and ignores taps, while "EXCHANGED" shows
        // "Exchanged" and stays clickable. These checks run last, so their text replaces whatever
        // the earlier order-status steps wrote.
        itemView.isClickable = true
        if (ticket.status == "CANCELED") {
            itemView.isClickable = false
            binding.ticketOrderStatus.visibility = View.VISIBLE
            binding.ticketOrderStatus.text = "Cancelled"
        }

        if (ticket.status == "EXCHANGED") {
            itemView.isClickable = true
            binding.ticketOrderStatus.visibility = View.VISIBLE
            binding.ticketOrderStatus.text = "Exchanged"
        }
    }
}
