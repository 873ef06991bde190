/*
 * Shows the details of one ticket. start puts the booking reference, ticket id, departure location
 * and barcode into the intent. onCreate reads them back, hands the inflated layout to the injected
 * TicketDetailsView, then in a coroutine loads the booking attributes, picks the ticket, works out
 * its price and displays it. The attributes come from stored wallet JSON in the local-wallet
 * flavour and from TicketRepository otherwise. The chosen ticket is kept in a field so onResume
 * can report its type, and the screen finishes when no ticket is found. initContent performs the
 * field injection, and onCreate relies on those fields.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.controller

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import analytics.TicketDetailsAnalytics
import com.selridex.app.App
import com.selridex.app.controller.BaseActivity
import com.selridex.app.persistence.SecureStorageManager
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Attributes
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Barcode
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.toWalletData
import app.config2.FlavourProvider
import databinding.TicketDetailsInfoBinding
import app.ticketinfo.di.TicketDetailsInfoModule
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.Logger
import app.ticketinfo2.TicketDetailsView
import tickets.TicketRepository
import app.ticketinfo.TicketInfoCallback

class TicketDetailsInfoActivity : BaseActivity(), TicketInfoCallback {

    @Inject
    lateinit var mPresentation : TicketDetailsView
    @Inject
    lateinit var mAnalytics: TicketDetailsAnalytics
    @Inject
    lateinit var secureStorageManager: SecureStorageManager
    @Inject
    lateinit var flavourProvider: FlavourProvider

    @Inject
    lateinit var ticketRepository: TicketRepository

    /**
     * Set only by the loading coroutine in onCreate. It stays null until a ticket is found, and a
     * null left after loading closes the screen.
     */
    private var ticket: Ticket? = null

    private lateinit var binding: TicketDetailsInfoBinding

    /**
     * Refreshing closes this screen instead of reloading the ticket.
     */
    override fun refresh() {
        finish()
    }

    override fun initContent() {
        val appComponent = App.instance.appComponent
        appComponent.plus(TicketDetailsInfoModule(this)).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val ticketId = intent.getStringExtra(TICKET_ID)
        // A missing booking reference becomes an empty string, which is still passed to
        // loadAttributes.
        val bookingReference = intent.getStringExtra(BOOKING_REFERENCE) ?: ""
        val departureLocation = intent.getStringExtra(DEPARTURE_LOCATION)
        val barcode = intent.getParcelableExtra<Barcode>(BARCODE)

        binding = TicketDetailsInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mPresentation.onViewCreated(binding.root, savedInstanceState)

        // Runs in lifecycleScope, so the work is tied to this activity's lifecycle. Any exception
        // is only logged, which leaves the screen open without details and skips the finish check
        // below.
        lifecycleScope.launch {
            try {
                loadAttributes(bookingReference)?.let { attributes ->
                    attributes.tickets?.let {
                        // The ticket whose number matches ticketId from the intent is shown; the
                        // first ticket of the booking is used when none matches.
                        (it.firstOrNull { t -> t.ticketNumber.toString() == ticketId } ?: it.firstOrNull())?.let { ticket ->
                            val price = it.findPrice(ticket, flavourProvider)
                            this@TicketDetailsInfoActivity.ticket = ticket
                            mPresentation.showTicketDetails(
                                ticket,
                                price,
                                attributes.contactDetails,
                                barcode
                            )
                        }
                    }
                }

                // Reached with a null ticket when the attributes, their ticket list or a first
                // ticket are missing. In that case the screen closes instead of staying blank.
                if (ticket == null) {
                    finish()
                }
            } catch (t: Throwable) {
                Logger.error("failed to load ticket details: $t")
            }
        }
    }

    // In the wallet flavour a return portion with no price takes the highest price among tickets with the same number
    private fun List<Ticket>.findPrice(ticket: Ticket, flavourProvider: FlavourProvider) = when {
        // Example: outbound and return tickets share number 5, priced 3500 and 0. The RTN ticket's
        // price of 0 makes this pick max(3500, 0) = 3500. The ticket comes from this same list, so
        // the filter always keeps at least that ticket and maxOf never sees an empty list.
        flavourProvider.isLocalWallet() && ticket.ticketPortion == Ticket.TicketPortion.RTN && ticket.price == 0 ->
            filter { t -> t.ticketNumber == ticket.ticketNumber }.maxOf { t -> t.price }
        else -> ticket.price
    }

    /**
     * Local wallet parses the JSON held in secure storage and gives null when nothing is stored or
     * parsing yields null. Other flavours suspend on the repository call for this booking
     * reference.
     */
    private suspend fun loadAttributes(bookingReference: String): Attributes? =
        if (flavourProvider.isLocalWallet()) {
            secureStorageManager.wallet?.let { it.toWalletData()?.attributes }
        } else {
            ticketRepository.getWalletAttributesWL(bookingReference)
        }

    override fun onResume() {
        super.onResume()
        // A resume that comes before loading has set the ticket sends no analytics event.
        ticket?.let {
            mAnalytics.trackTicketType(it.ticketType)
        }
    }

    companion object {
        private const val TICKET_ID = "ticketId"
        private const val BOOKING_REFERENCE = "bookingReference"
        private const val DEPARTURE_LOCATION = "departureLocation"
        private const val BARCODE = "BARCODE"

        /**
         * The extra keys are private, so this is the way to build a matching intent.
         * departureLocation may be null, and the barcode goes in as a Parcelable and is read back
         * with getParcelableExtra.
         */
        fun start(activity: Activity, bookingReference: String, ticketId: String, departureLocation: String?, barcode: Barcode) {
            val intent = Intent(activity, TicketDetailsInfoActivity::class.java).apply {
                putExtra(TICKET_ID, ticketId)
                putExtra(BOOKING_REFERENCE, bookingReference)
                putExtra(DEPARTURE_LOCATION, departureLocation)
                putExtra(BARCODE, barcode)
            }
            activity.startActivity(intent)
        }
    }
}
