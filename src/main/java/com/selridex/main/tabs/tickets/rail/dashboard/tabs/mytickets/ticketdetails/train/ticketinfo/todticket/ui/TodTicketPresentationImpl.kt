/*
 * Fills a ticket-details screen for a TOD ticket. onViewCreated binds the views with ButterKnife
 * and sets up a toolbar whose navigation icon closes the screen through the controller. bindTicket
 * then copies the ticket's booking reference, journey type, date, collection location, optional
 * order id and seat reservations into those views. The booking-reference and seat-reservation
 * sections are shown or hidden by the flavour setting and by whether a reservation string exists.
 * An expired ticket also has its detail views dimmed and its status replaced by an expired
 * message.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.todticket.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import butterknife.Action
import butterknife.BindView
import butterknife.BindViews
import butterknife.ButterKnife
import butterknife.ViewCollections

import com.firstgreatwestern.R
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.TodTicket

import d7.DimenConverter

import app.config2.FlavourProvider
import app.config2.ResourceProvider

import wh.TodTicketController

import yh.TodTicketPresentation

class TodTicketPresentationImpl(
    private val mController: TodTicketController,
    private val resourceProvider: ResourceProvider,
    private val flavourProvider: FlavourProvider
) : TodTicketPresentation, View.OnClickListener {

    @BindView(R.id.toolbar)
    lateinit var mToolbar: Toolbar

    @BindView(R.id.ticketStatus)
    lateinit var ticketStatus: TextView

    @BindView(R.id.ticketStatusBottomSpace)
    lateinit var ticketStatusBottomSpace: View
    @BindView(R.id.booking_reference)
    lateinit var mBookingReference: TextView

    @BindView(R.id.ticketOrderId)
    lateinit var mTicketOrderId: TextView

    @BindView(R.id.ticketInfo)
    lateinit var ticketInfo: TextView

    @BindView(R.id.ticketType)
    lateinit var mTicketType: TextView

    @BindView(R.id.ticketDate)
    lateinit var mTicketDate: TodTicketDateView

    @BindView(R.id.collectionLocation)
    lateinit var mCollectionLocation: TextView

    /**
     * Views dimmed when the ticket is expired; ticketInfo is not in this list, so the expired
     * message stays fully opaque.
     */
    @BindViews(
        R.id.bookingReferenceLabel, R.id.booking_reference, R.id.bookingReferenceInfo,
        R.id.ticketTypeContainer, R.id.ticketDate, R.id.collectAtViews,
        R.id.seatReservationViews, R.id.ticketStatus, R.id.ticketOrderId, R.id.layoutBookingReference
    )
    lateinit var viewsForOpacity: List<@JvmSuppressWildcards View>

    @BindView(R.id.layoutBookingReference)
    lateinit var layoutBookingReference: ConstraintLayout

    @BindView(R.id.seatReservationContainer)
    lateinit var seatReservationContainer: View

    @BindView(R.id.seatReservation)
    lateinit var seatReservation: TextView

    /**
     * Needs onViewCreated to have run first, since every view field is lateinit and is only
     * assigned by ButterKnife.bind.
     */
    override fun bindTicket(ticket: TodTicket) {
        mBookingReference.text = ticket.bookingReference
        mTicketType.text = ticket.journeyType
        mTicketDate.ticket = ticket
        mCollectionLocation.text = ticket.collectAtLocation

        if (flavourProvider.isBookingReferenceEnabled()) {
            layoutBookingReference.setVisibility(View.VISIBLE)
            // Without an order id, the order-id text is left as the layout set it.
            if (ticket.hasOrderId()) {
                mTicketOrderId.text = ticket.orderId
            }
        } else {
            layoutBookingReference.setVisibility(View.GONE)
        }

        // A null result means there is nothing to show, so the whole reservation container is
        // hidden rather than left as an empty row.
        val seatReservationDisplay = ticket.getOutwardAndReturnSeatReservationDisplayString(resourceProvider)

        if (seatReservationDisplay != null) {
            seatReservationContainer.visibility = View.VISIBLE
            seatReservation.text = seatReservationDisplay
        } else {
            seatReservationContainer.visibility = View.GONE
        }
        // Only the expired case changes opacity and status; a ticket that is not expired leaves
        // those views as they are.
        if (ticket.isExpired) {
            showExpiredState()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ButterKnife.bind(this, view)
        mToolbar.setTitle(R.string.tod_ticket_info_title)
        mToolbar.setNavigationIcon(R.drawable.ic_close)
        // The presenter itself is the click listener, so tapping the close icon reaches onClick.
        mToolbar.setNavigationOnClickListener(this)
    }

    override fun onClick(v: View) {
        mController.close()
    }


    private fun setOpaque(view: View, index: Int) {
        // Sets half transparency whatever the view's position in the list.
        view.alpha = 0.5f
    }

    // Dims the ticket details and shows the expired status text.
    private fun showExpiredState() {
        val ctx = mBookingReference.context
        ViewCollections.run(viewsForOpacity, Action<View> { view, index -> setOpaque(view, index) })
        ticketStatus.setVisibility(View.GONE)
        ticketStatusBottomSpace.setVisibility(View.GONE)
        ticketInfo.setText(R.string.ticket_status_expired)
        ticketInfo.setTextColor(ContextCompat.getColor(ctx, R.color.charcoal_grey))
        // getDimension returns pixels and setTextSize(float) reads its argument as sp, so the
        // pixel value goes through DimenConverter first.
        ticketInfo.setTextSize(DimenConverter.convert(ctx.resources.getDimension(R.dimen.text_small), ctx))
    }

}
