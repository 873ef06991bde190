package com.selridex.start

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.analytics5.JourneyDirection
import app.presenter.DateTimePickerFragment
import com.selridex.app.App
import com.selridex.feature.ralrilin.brasarel.mvp.BrasaRelFragment
import com.selridex.feature.ralrilin.brasarel.mvp.JourneyIntent
import com.selridex.main.tabs.tickets.rail.selvodor.controller.SelvoDorFragment
import app.brirofen.BriroFenFragment
import app.revieworder.SeatSelectionFragment
import app.selectservice.SelectServiceFragment
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.payment_flow.ReviewAndPayCardSelectionSilverFragment
import java.util.Calendar
import org.robolectric.shadows.ShadowDialog
import pricing.PriceFormatter
import com.firstgreatwestern.R
import com.selridex.feature.ralrilin.parent.RalriLinActivity
import com.selridex.feature.refunds.parent.RefundsActivity
import com.selridex.feature.refunds.refundticketselection.mvi.RefundSelvoDorFragment
import com.selridex.feature.ticketdetails.mvp.TicketDetailsActivity
import com.selridex.feature.upgrade.mvp.UpgradeFragment
import com.selridex.feature.upgrade.parent.UpgradeParentActivity
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.formatPrice
import com.selridex.feature.welvidex.journeyselection.mvi.JourneySelectionAction
import com.selridex.feature.welvidex.journeyselection.mvi.WelviDexJourneySelectionFragment
import com.selridex.feature.welvidex.parent.WelviDexActivity
import com.selridex.main.controller.BottomBarHostActivity
import app.cydevex.WelviDexResult
import app.di4.GwrTargetRoute
import com.google.gson.Gson
import errors.DelayRepayScreen
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * After-sales of a ticket bought through the app and opened from the wallet: ticket details offers
 * its refund, which starts at its ticket selection, and its change of journey, which starts at the
 * bought departure and pays the difference for the train picked, after which the wallet shows the ticket exchanged (a return's return leg
 * changed alone lists the trains back); its upgrade, which offers first class for the difference; a return's delay repay claim asks which of its journeys;
 * a single travelled on a late train opens its claim from ticket details.
 */
@Suppress("UNCHECKED_CAST")
class AfterSalesTest : BackendAppTest() {
    private val customer = WalletCustomer()

    private lateinit var host: BottomBarHostActivity

    /** The customer's tickets as the backend's wallet gives them. */
    private fun walletTickets() = (customer.call("train/ticket/wallet", null, "GET")["attributes"] as Map<String, Any?>)["tickets"] as List<Map<String, Any?>>

    /** The details of the bought single, opened from its wallet row (of the bottom bar [host]), and the wallet's id of its ticket. */
    private fun boughtTicket(email: String, party: WalletCustomer.Party = WalletCustomer.Party()): Pair<TicketDetailsActivity, Triple<String, String, String>> {
        host = Robolectric.buildActivity(BottomBarHostActivity::class.java).setup().get()
        val locator = customer.signInAndBuy(email, host, party = party).first
        customer.walletRows(host).first { "London Paddington" in texts(it) }.performClick()
        val ticket = walletTickets()[0]
        return customer.open(host, TicketDetailsActivity::class.java) to Triple(locator, ticket["id"] as String, ticket["departure-date-time"] as String)
    }

    @Test
    fun aRefundOfTheBoughtTicketStartsAtItsTicketSelection() {
        val (details, _) = boughtTicket("eve@example.org")
        val row = customer.tapRow(details, R.layout.item_ticket_details_refund_request)
        // the row reads as the ticket's refund
        assertEquals(details.getString(R.string.refunds_label_refund_my_ticket), row.findViewById<TextView>(R.id.loading_title).text.toString())
        val refunds = Robolectric.buildActivity(RefundsActivity::class.java, shadowOf(details).nextStartedActivityForResult.intent).setup().get()
        customer.idleUntil { refunds.shown<Fragment>() is RefundSelvoDorFragment }
        assertEquals(listOf("London Paddington"), refunds.refundStore.tickets.map { it.origin })
    }

    @Test
    fun aChangeOfJourneyStartsAtTheBoughtDepartureAndPaysTheDifferenceForTheTimePicked() {
        val (details, ticket) = boughtTicket("cat@example.org")
        customer.tapRow(details, R.layout.item_ticket_details_change_journey)
        val change = Robolectric.buildActivity(RalriLinActivity::class.java, shadowOf(details).nextStartedActivityForResult.intent).setup().get()
        var picker: DateTimePickerFragment? = null
        customer.idleUntil { picker = change.supportFragmentManager.findFragmentByTag("DateTimePickerFragment") as DateTimePickerFragment?; picker?.dialog != null }
        val departure = java.time.Instant.parse(ticket.third).atZone(java.time.ZoneId.systemDefault())
        assertEquals(departure.format(DateTimeFormatter.ofPattern("EEE d MMM yyyy HH:mm", Locale.UK)),
            picker!!.dialog!!.findViewById<TextView>(R.id.existingTicketDateTime).text.toString())

        // the time picked, as the picker hands it on: yesterday is refused, two days on searches that day's services
        picker!!.dismiss()
        val journey = change.shown<BrasaRelFragment>().presenter
        for (days in listOf(-1, 2)) {
            journey.dispatch(JourneyIntent.ToggleIntent(JourneyDirection.OUTWARD, Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, days); set(Calendar.HOUR_OF_DAY, 10) }, true))
            journey.dispatch(JourneyIntent.ContinueIntent)
            customer.idleUntil { fragments(change.supportFragmentManager).any { it is SelvoDorFragment } || ShadowDialog.getLatestDialog()?.isShowing == true }
            if (days < 0) texts(ShadowDialog.getLatestDialog().window!!.decorView).let { assertTrue(it.toString(), change.getString(R.string.change_of_journey_validation_error_dialog_title) in it) }
            ShadowDialog.getLatestDialog()?.dismiss()
        }
        // the services for the ticket's one adult, who holds no railcard
        val party = PriceFormatter.formatPassengers(change.resources, 1, 0, 0)
        customer.idleUntil { party in texts(change.shown<SelvoDorFragment>().requireView()) }
        assertTrue(texts(change.shown<SelvoDorFragment>().requireView()).toString(), party in texts(change.shown<SelvoDorFragment>().requireView()))
        val first = App.getInstance().dataHolder.selvoDor!!.outwardServices!!.first()
        val day = first.departureTimeCalendar!!.toInstant().atZone(java.time.ZoneId.systemDefault())
        assertEquals(LocalDate.now().plusDays(2), day.toLocalDate())

        // its Anytime Day Single costs the difference from what the ticket cost, plus the backend's £10 admin fee
        val fares = (customer.call("Shopping/jalvitor", mapOf("origin-crs" to "PAD", "destination-crs" to "BRI", "journey-type" to "single", "adults" to 1,
            "outward-time" to day.toLocalDateTime().toString()))["outward"] as List<Map<String, Any?>>)[0]["single-fares"] as Map<String, List<Map<String, Any?>>>
        val due = "£%.2f".format(fares["standard-class"]!!.first { it["fare-type"] == "SDS" }["price"] as Double / 100 - walletTickets()[0]["price"] as Double / 100 + 10)
        change.shown<SelectServiceFragment>().presenter.applyRestriction(first, change.getString(R.string.service_already_departed))
        customer.idleUntil { fragments(change.supportFragmentManager).any { it is BriroFenFragment } }
        change.window.decorView.apply { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2160, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 2160) }
        val cards = change.shown<BriroFenFragment>().requireView().findViewById<RecyclerView>(R.id.ticketList)
        (0 until cards.childCount).map { cards.getChildAt(it) }.first { it.findViewById<TextView>(R.id.totalPrice)?.text == due }.performClick()
        customer.idleUntil { fragments(change.supportFragmentManager).any { it is SeatSelectionFragment } }
        change.shown<SeatSelectionFragment>().requireView().findViewById<View>(R.id.ly_btn).performClick()
        // review-and-pay over the change takes the difference, and its confirmation hands the new order back to the wallet
        customer.idleUntil { fragments(change.supportFragmentManager).any { it is ReviewAndPayCardSelectionSilverFragment } }
        assertEquals(due, change.shown<ReviewAndPayCardSelectionSilverFragment>().getBinding().totalPriceText.text.toString())
        customer.payAndHandBack(change, details, host)
        // the wallet shows the changed ticket exchanged and the new one for its day
        customer.idleUntil { rows(host.findViewById(R.id.ticketList)).any { "Exchanged" in it } }
        assertEquals(listOf("EXCHANGED", "ACTIVE"), walletTickets().map { it["status"] })
        assertEquals(day.toLocalDate(), java.time.Instant.parse(walletTickets()[1]["departure-date-time"] as String).atZone(day.zone).toLocalDate())
    }

    @Test
    fun theChangeOfJourneysTimePickerComesBackAfterARotation() {
        val (details, _) = boughtTicket("ivy@example.org")
        customer.tapRow(details, R.layout.item_ticket_details_change_journey)
        val change = Robolectric.buildActivity(RalriLinActivity::class.java, shadowOf(details).nextStartedActivityForResult.intent).setup()
        customer.idleUntil { (change.get().supportFragmentManager.findFragmentByTag("DateTimePickerFragment") as DateTimePickerFragment?)?.dialog != null }
        // the system re-creates the shown picker through its constructor without arguments; it closes, and the journey shows its own again
        change.recreate()
        val shown = { fragments(change.get().supportFragmentManager).filterIsInstance<DateTimePickerFragment>()
            .map { it.dialog?.findViewById<TextView>(R.id.existingTicketDateTime)?.text?.toString().orEmpty() } }
        customer.idleUntil { shown().size == 1 && shown()[0].isNotEmpty() }
        assertTrue(shown().toString(), shown().size == 1 && shown()[0].isNotEmpty())
    }

    @Test
    fun aReturnsReturnLegChangedAloneListsTheTrainsBackOnTheDayPicked() {
        val (details, _) = boughtTicket("rex@example.org", WalletCustomer.Party(back = true))
        customer.tapRow(details, R.layout.item_ticket_details_change_journey)
        val change = Robolectric.buildActivity(RalriLinActivity::class.java, shadowOf(details).nextStartedActivityForResult.intent).setup().get()
        customer.idleUntil { fragments(change.supportFragmentManager).filterIsInstance<BrasaRelFragment>().any { it.reducer.currentState().returnInformation != null } }
        val journey = change.shown<BrasaRelFragment>().presenter
        journey.dispatch(JourneyIntent.ChangeIntent(JourneyDirection.RETURN, true))
        journey.dispatch(JourneyIntent.ToggleIntent(JourneyDirection.RETURN, Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 3); set(Calendar.HOUR_OF_DAY, 10) }, true))
        journey.dispatch(JourneyIntent.ContinueIntent)
        customer.idleUntil { fragments(change.supportFragmentManager).any { it is SelvoDorFragment } }
        val first = App.getInstance().dataHolder.selvoDor!!.outwardServices!!.first()
        assertEquals(listOf("Bristol Temple Meads", "London Paddington", LocalDate.now().plusDays(3)), listOf(first.departureLocation, first.arrivalLocation,
            first.departureTimeCalendar!!.toInstant().atZone(java.time.ZoneId.systemDefault()).toLocalDate()))
    }

    @Test
    fun anUpgradeOfTheBoughtTicketOffersFirstClassForTheDifference() {
        val (details, _) = boughtTicket("fay@example.org")
        customer.tapRow(details, R.layout.item_ticket_details_upgrade_available)
        val upgrade = Robolectric.buildActivity(UpgradeParentActivity::class.java, shadowOf(details).nextStartedActivityForResult.intent).setup().get()
        val fares = (customer.call("Shopping/jalvitor", mapOf("origin-crs" to "PAD", "destination-crs" to "BRI", "journey-type" to "single", "adults" to 1,
            "outward-time" to "${LocalDate.now().plusDays(1)}T10:00:00"))["outward"] as List<Map<String, Any?>>)[0]["single-fares"] as Map<String, List<Map<String, Any?>>>
        val price = { cls: String, type: String -> fares[cls]!!.first { it["fare-type"] == type }["price"] as Double }
        val due = (price("first-class", "FDS") - price("standard-class", "SDS")).toInt().formatPrice()
        val shown = { texts(upgrade.shown<UpgradeFragment>().requireView()) }
        customer.idleUntil { due in shown() }
        assertTrue(shown().toString(), due in shown())
        // first class not chosen yet: the upgrade can't be confirmed
        assertFalse(upgrade.shown<UpgradeFragment>().requireView().findViewById<View>(R.id.btnAction).findViewById<View>(R.id.primaryButton).isEnabled)
    }

    @Test
    fun aDelayRepayClaimOfAReturnAsksWhichJourneyAndIsRefusedBeforeItIsTravelled() {
        val (details, _) = boughtTicket("dan@example.org", WalletCustomer.Party(adults = 2, children = 1, back = true))
        // the delay repay row's create-claim tap (the row shows once the backend offers a claim) asks a return which journey
        details.showEmptyState()
        val repay = customer.open(details, WelviDexActivity::class.java)
        val selection = repay.shown<WelviDexJourneySelectionFragment>().welviDexViewModel
        val state = { selection.reducer.getStateFlow().value }
        customer.idleUntil { state().outwardJourney != null }
        assertEquals(listOf("Bristol Temple Meads", "London Paddington"), listOf(state().outwardJourney?.arrivalLocation, state().returnJourney?.arrivalLocation))
        // the return journey has not been travelled: the backend gives no claim link, and the screen says so
        selection.dispatch(JourneySelectionAction.MakeClaim(false))
        selection.dispatch(JourneySelectionAction.ContinueAction)
        customer.idleUntil { state().errorDialogState != null }
        assertEquals(WelviDexResult.Unknown, state().errorDialogState)
    }

    @Test
    fun aSingleTravelledOnALateTrainOpensItsDelayRepayClaimFromTicketDetails() {
        // yesterday's 10:00 from Paddington ran 25 minutes late (the backend's delays.csv): ticket details offers a claim, whose link opens
        val (details, _) = boughtTicket("liz@example.org", WalletCustomer.Party(at = LocalDate.now().minusDays(1).atTime(10, 0)))
        customer.tapRow(details, R.layout.item_ticket_details_delay_repay)
        customer.idleUntil { shadowOf(details).peekNextStartedActivity() != null }
        val claim = shadowOf(details).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_VIEW, GwrTargetRoute().routeName + "://"), listOf(claim.action, claim.dataString))
        // the 11:00 ran on time: not delayed
        val onTime = customer.buy("liz@example.org", party = WalletCustomer.Party(at = LocalDate.now().minusDays(1).atTime(11, 0))).first
        assertEquals("NOT_DELAYED", (customer.post("DelayRepay/repayactions", mapOf("bookings" to listOf(mapOf("booking-Reference" to onTime)))))
            .let { (Gson().fromJson(it, Map::class.java)["data"] as List<Map<String, Any?>>)[0]["action"] })
    }
}
