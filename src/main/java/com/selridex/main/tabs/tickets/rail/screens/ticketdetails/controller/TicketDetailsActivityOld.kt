package com.selridex.main.tabs.tickets.rail.screens.ticketdetails.controller

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.firstgreatwestern.R
import com.selridex.app.App
import com.selridex.app.model.selvodor.TicketInformationRequest
import com.selridex.main.tabs.tickets.rail.screens.ticketdetails.net.model.TicketDetailsResult
import module.TicketDetailsModule
import presenter2.TicketDetailsPresenter

/**
 * The ticket type's details (validity and conditions): loaded by ticket type, or as outbound and
 * return details / information, through TicketDetailsPresenterImpl.
 */
class TicketDetailsActivityOld : AppCompatActivity(), ticket.details.view.TicketDetailsContract,
    ticketdetails.TicketDetailsContract {

    @JvmField
    var presenter: TicketDetailsPresenter? = null

    private lateinit var progress: ProgressBar
    private lateinit var detailsText: TextView
    private lateinit var returnText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ticket_details_old)
        findViewById<Toolbar>(R.id.ticketDetailsToolbar).apply {
            setTitle(R.string.ticket_details_title)
            setNavigationOnClickListener { finish() }
        }
        progress = findViewById(R.id.ticketDetailsOldProgress)
        detailsText = findViewById(R.id.ticketDetailsOldText)
        returnText = findViewById(R.id.ticketDetailsOldReturnText)
        App.getInstance().appComponent.plus(TicketDetailsModule(this)).inject(this)
        load()
    }

    private fun load() {
        val presenter = presenter ?: return
        val ticketType = intent.getStringExtra(EXTRA_TICKET_TYPE)
        val outboundTickets = intent.getStringExtra(EXTRA_OUTBOUND_TICKETS)
        val returnTickets = intent.getStringExtra(EXTRA_RETURN_TICKETS)
        val outboundRequest = intent.getParcelableExtra<TicketInformationRequest>(EXTRA_OUTBOUND_REQUEST)
        val returnRequest = intent.getParcelableExtra<TicketInformationRequest>(EXTRA_RETURN_REQUEST)
        progress.visibility = View.VISIBLE
        val hasReturn = returnRequest != null || !returnTickets.isNullOrEmpty()
        when {
            outboundRequest != null -> presenter.loadOutboundInformation(outboundRequest)
            !outboundTickets.isNullOrEmpty() -> presenter.loadOutboundDetails(outboundTickets)
            hasReturn -> Unit
            !ticketType.isNullOrEmpty() -> presenter.loadDetailsById(ticketType)
            else -> hideProgress()
        }
        when {
            returnRequest != null -> presenter.loadReturnInformation(returnRequest)
            !returnTickets.isNullOrEmpty() -> presenter.loadReturnDetails(returnTickets)
        }
    }

    override fun onDestroy() {
        presenter?.cancel()
        super.onDestroy()
    }

    private fun show(target: TextView, result: TicketDetailsResult?) {
        hideProgress()
        target.text = result?.data?.availability.orEmpty()
    }

    private fun showError(target: TextView) {
        hideProgress()
        target.setText(R.string.error_generic_error_body)
    }

    override fun showTicketDetails(ticketDetailsResult: TicketDetailsResult) = show(detailsText, ticketDetailsResult)

    override fun showOutboundDetails(result: TicketDetailsResult) = show(detailsText, result)

    override fun showReturnDetails(result: TicketDetailsResult) = show(returnText, result)

    override fun showTicketRefund(ticketDetailsResult: TicketDetailsResult) = show(detailsText, ticketDetailsResult)

    override fun showTicketUpdate(ticketDetailsResult: TicketDetailsResult) = show(detailsText, ticketDetailsResult)

    override fun showOutboundDetailsError(error: Throwable) = showError(detailsText)

    override fun showReturnDetailsError(error: Throwable) = showError(returnText)

    override fun showTicketDetailsError(error: Throwable) = showError(detailsText)

    override fun showRefundError(error: Throwable) = showError(detailsText)

    override fun showCancelError(error: Throwable) = showError(detailsText)

    override fun showLoadError(error: Throwable) = showError(detailsText)

    override fun hideProgress() {
        progress.visibility = View.GONE
    }

    companion object {
        private const val EXTRA_TICKET_TYPE = "ticket_type"
        private const val EXTRA_OUTBOUND_TICKETS = "outbound_tickets"
        private const val EXTRA_RETURN_TICKETS = "return_tickets"
        private const val EXTRA_OUTBOUND_REQUEST = "outbound_request"
        private const val EXTRA_RETURN_REQUEST = "return_request"

        @JvmStatic
        fun start(
            context: Context, ticketType: String?, outboundTickets: String?, returnTickets: String?,
            outboundRequest: TicketInformationRequest?, returnRequest: TicketInformationRequest?
        ) {
            context.startActivity(Intent(context, TicketDetailsActivityOld::class.java)
                .putExtra(EXTRA_TICKET_TYPE, ticketType)
                .putExtra(EXTRA_OUTBOUND_TICKETS, outboundTickets)
                .putExtra(EXTRA_RETURN_TICKETS, returnTickets)
                .putExtra(EXTRA_OUTBOUND_REQUEST, outboundRequest)
                .putExtra(EXTRA_RETURN_REQUEST, returnRequest))
        }

        @JvmStatic
        fun launch(
            context: Context, ticketType: String?, outboundTickets: String?, returnTickets: String?,
            outboundRequest: TicketInformationRequest?, returnRequest: TicketInformationRequest?
        ) = start(context, ticketType, outboundTickets, returnTickets, outboundRequest, returnRequest)
    }
}
