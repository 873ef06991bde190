package app.tickets.adapter

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import app.config2.BuildConfig
import app.config2.FlavourProviderImpl
import app.cytania.JourneyTicketType
import com.firstgreatwestern.R
import com.selridex.app.model.FlavourName
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.GooglePayTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.RefundStatus
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.TodDepartureInformation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate

// The wallet lists its tickets under headers: active season, travel ready, future, then expired.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TicketListBuilderTest {
    private val flavour = FlavourProviderImpl(object : BuildConfig {
        override val flavour = FlavourName.GREAT_WESTERN_RAILWAY.value
        override val isDebug = false
    })

    private fun day(offset: Long) = "${LocalDate.now().plusDays(offset)}T00:00:00Z"

    // Ready to use (and valid) from `from` days until `to` days from today.
    private fun ticket(id: String, from: Long, to: Long, type: Ticket.TicketType = Ticket.TicketType.FLEXIBLE,
                       refund: RefundStatus? = null, excessOf: String? = null) =
        Ticket(id = id, readyToUseFromOut = day(from), readyToUseToOut = day(to), validFromOut = day(from),
            ticketType = type, refundStatus = refund, excessReference = excessOf, journeyTicketType = JourneyTicketType.SINGLE)

    private fun rows(tickets: List<Ticket>) =
        TicketListBuilder.buildTicketList(tickets, null, null, null, null, null, 1000L, flavour)
            .map { "${it.viewType}:${(it.payload as? Ticket)?.id ?: it.payload}" }

    private fun header(res: Int) = "1:$res"

    @Test
    fun ticketsAreGroupedByStateAndSortedByDate() {
        val tickets = listOf(
            ticket("E1", -20, -19), ticket("R2", -1, 1), ticket("F", 5, 6), ticket("E2", -10, -9),
            ticket("S", -3, 30, type = Ticket.TicketType.SEASON), ticket("R1", -2, 1),
            ticket("X", -1, 1, refund = RefundStatus.REFUND_COMPLETE)
        )
        assertEquals(listOf(
            "9:1000",
            header(R.string.wallet_tickets_header_active_season), "2:S",
            header(R.string.wallet_tickets_header_travel_ready), "2:R1", "2:R2",
            header(R.string.wallet_tickets_header_future), "2:F",
            // newest first; a refunded ticket counts as expired
            header(R.string.wallet_tickets_header_expired), "2:X", "2:E2", "2:E1",
            "3:null"
        ), rows(tickets))
    }

    // A ticket that an excess fare refers to has been replaced: it is listed as expired, while still ready.
    @Test
    fun aTicketReferredToByAnExcessIsListedAsExpired() {
        val tickets = listOf(ticket("T", -1, 1), ticket("EX", 0, 1, excessOf = "T"))
        assertEquals(listOf(
            "9:1000",
            header(R.string.wallet_tickets_header_travel_ready), "2:EX",
            header(R.string.wallet_tickets_header_expired), "2:T",
            "3:null"
        ), rows(tickets))
    }

    // An expired Google Pay ticket's row hides its own arrow and shows its details faded.
    @Test
    fun anExpiredGooglePayRowHidesItsArrowAndFadesItsDetails() {
        val holder = TicketAdapter(null, flavour, null, null)
            .onCreateViewHolder(FrameLayout(ApplicationProvider.getApplicationContext()), 6) as GooglePayTicketViewHolder
        val leg = TodDepartureInformation(false, day(-20), day(-20), day(-20), day(-19))
        holder.bind(GooglePayTicket("G", "REF", "Anytime", "single", null, "A", "B", null, true, leg, null, null, null, null, null, null, null))
        assertEquals(listOf(View.GONE, 0.5f), listOf(holder.itemView.findViewById<View>(R.id.arrowImage).visibility,
            holder.itemView.findViewById<View>(R.id.ticketOrigin).alpha))
    }
}
