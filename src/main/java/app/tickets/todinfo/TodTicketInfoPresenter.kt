/*
 * Fills the TOD ticket info screen from a TodTicket and closes it through the controller when the
 * toolbar's navigation icon is tapped. onViewCreated must run before showTodTicket, because it
 * sets the lateinit binding that every other member reads, including the lazy ticketViews list.
 * showTodTicket fills the ticket's text fields and shows or hides the order id and seat
 * reservation sections. For an expired ticket it then dims the screen and swaps the status for the
 * expired text.
 */
package app.tickets.todinfo

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.config2.FlavourProvider
import app.config2.ResourceProvider
import app.ticketing.DisplayUtils
import app.tickets.controller.TicketInfoController
import app.ui.binding2.TodTicketInfoBinding
import com.firstgreatwestern.R
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.TodTicket

class TodTicketInfoPresenter(
    private val mController: TicketInfoController,
    private val resourceProvider: ResourceProvider,
    private val flavourProvider: FlavourProvider
) : TodTicketsView,
    View.OnClickListener {

    private lateinit var binding: TodTicketInfoBinding
    /**
     * This list is built from binding on first use, so it must not be read before onViewCreated,
     * and once built it keeps the views of that first binding.
     */
    private val ticketViews: List<View> by lazy {
        with(binding) {
            listOf(
                bookingReferenceLabel,
                bookingReference,
                bookingReferenceInfo,
                ticketTypeContainer,
                ticketDate,
                collectAtViews,
                seatReservationViews,
                ticketStatus,
                ticketOrderId,
                layoutBookingReference
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = TodTicketInfoBinding.bind(view)
        binding.toolbar.setTitle(R.string.tod_ticket_info_title)
        binding.toolbar.setNavigationIcon(R.drawable.ic_close)
        // The presenter itself is the listener, so onClick closes the screen whichever view was
        // tapped.
        binding.toolbar.setNavigationOnClickListener(this)
    }

    override fun onClick(v: View) {
        mController.close()
    }

    override fun showTodTicket(ticket: TodTicket) {
        binding.bookingReference.text = ticket.bookingReference
        binding.journeyType.text = ticket.journeyType
        binding.ticketDate.setTicket(ticket)
        binding.collectAtLocation.text = ticket.collectAtLocation

        // The order id layout follows the flavour flag. The order id text is only set when the
        // ticket has one; otherwise the view keeps the text it already holds.
        if (flavourProvider.isOrderIdEnabled()) {
            binding.layoutBookingReference.visibility = View.VISIBLE
            if (ticket.hasOrderId()) binding.ticketOrderId.text = ticket.orderId
        } else {
            binding.layoutBookingReference.visibility = View.GONE
        }

        val seatDisplayText = ticket.getOutwardAndReturnSeatReservationDisplayString(resourceProvider)
        // A null display string means there is no seat reservation to show, so the whole container
        // is hidden.
        if (seatDisplayText != null) {
            binding.seatReservationContainer.visibility = View.VISIBLE
            binding.seatReservationText.text = seatDisplayText
        } else binding.seatReservationContainer.visibility = View.GONE

        // Expired styling is applied after the fields are filled. A ticket that isn't expired
        // leaves the current alpha and status visibility as they are.
        if (ticket.isExpired) showExpiredState()
    }

    private fun showExpiredState() {
        val context = binding.bookingReference.context
        // Every view in ticketViews is drawn at half opacity. The status and its icon are hidden,
        // and the expired text is filled in to take their place.
        ticketViews.forEach { it.alpha = 0.5f }
        binding.ticketStatus.visibility = View.GONE
        binding.ticketStatusIcon.visibility = View.GONE
        binding.expiredText.apply {
            setText(R.string.ticket_status_expired)
            setTextColor(ContextCompat.getColor(context, R.color.charcoal_grey))
            // getDimension returns pixels, but textSize takes scaled units, so the dimension goes
            // through DisplayUtils.pxToDp first.
            textSize = DisplayUtils.pxToDp(
                context.resources.getDimension(R.dimen.text_small),
                context
            )
        }
    }
}
