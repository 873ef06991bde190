/*
 * Signs a customer in, buys a ticket through the app, then follows its ticket details into the
 * upgrade flow and pays, checking the price due and the wallet afterwards. WalletCustomer makes
 * the backend calls and the screen handovers, and walletTickets reads the customer's tickets
 * straight from the backend with the token the purchase left. The result has to travel back from
 * the upgrade through ticket details to the host before the wallet opens the upgraded ticket
 * again.
 */
package com.selridex.start

import android.view.View
import com.firstgreatwestern.R
import com.selridex.feature.ticketdetails.mvp.TicketDetailsActivity
import com.selridex.feature.upgrade.mvp.UpgradeFragment
import com.selridex.feature.upgrade.parent.UpgradeParentActivity
import com.selridex.main.controller.BottomBarHostActivity
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.payment_flow.ReviewAndPayCardSelectionSilverFragment
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Upgrading a bought single to first class from its ticket details: the chosen leg's first-class fare
 * is booked, reviewed and paid for the difference, and the wallet then holds the ticket in first class.
 */
@Suppress("UNCHECKED_CAST")
class UpgradeTest : BackendAppTest() {
    private val customer = WalletCustomer()

    /**
     * Gson reads JSON numbers in such a map as Double, which is why prices below are cast to
     * Double.
     */
    private fun walletTickets() = (customer.call("train/ticket/wallet", null, "GET")["attributes"] as Map<String, Any?>)["tickets"] as List<Map<String, Any?>>

    @Test
    fun aChosenUpgradeIsBookedPaidAndInTheWalletInFirstClass() {
        val host = Robolectric.buildActivity(BottomBarHostActivity::class.java).setup().get()
        customer.signInAndBuy("uma@example.org", host)
        customer.walletRows(host).first { "London Paddington" in texts(it) }.performClick()
        val details = customer.open(host, TicketDetailsActivity::class.java)
        // The upgrade row is added to the details list only once its answer arrives; tapRow waits
        // for it by its layout id.
        customer.tapRow(details, R.layout.item_ticket_details_upgrade_available)
        val upgrade = Robolectric.buildActivity(UpgradeParentActivity::class.java, shadowOf(details).nextStartedActivity).setup().get()
        // The upgrade is chosen through the presenter, then the primary button inside btnAction
        // moves the flow on to review.
        upgrade.shown<UpgradeFragment>().presenter.onUpgradeSelected(true)
        upgrade.shown<UpgradeFragment>().requireView().findViewById<View>(R.id.btnAction).findViewById<View>(R.id.primaryButton).performClick()

        // the upgrade's booking is reviewed for the first-class fare less what the ticket cost
        customer.idleUntil { fragments(upgrade.supportFragmentManager).any { it is ReviewAndPayCardSelectionSilverFragment } }
        // A fresh search for the same route and day gives the first-class fare to compare against.
        val fares = (customer.call("Shopping/jalvitor", mapOf("origin-crs" to "PAD", "destination-crs" to "BRI", "journey-type" to "single", "adults" to 1,
            "outward-time" to "${LocalDate.now().plusDays(1)}T10:00:00"))["outward"] as List<Map<String, Any?>>)[0]["single-fares"] as Map<String, List<Map<String, Any?>>>
        val firstFare = fares["first-class"]!!.first { it["fare-type"] == "FDS" }["price"] as Double
        // Prices are pence: a first-class 15000 less a paid 9000 leaves 6000, shown as £60.00.
        val due = "£%.2f".format((firstFare - walletTickets()[0]["price"] as Double) / 100)
        assertEquals(due, upgrade.shown<ReviewAndPayCardSelectionSilverFragment>().getBinding().totalPriceText.text.toString())
        // paid, its confirmation hands the order back to ticket details and the wallet
        customer.payAndHandBack(upgrade, details, host)
        // the wallet opens the order's ticket again, now in first class, at the first-class fare (the two payments)
        customer.idleUntil { shadowOf(host).peekNextStartedActivity() != null }
        val upgraded = customer.open(host, TicketDetailsActivity::class.java)
        customer.idleUntil { rows(upgraded.findViewById(R.id.rvTicketDetails)).any { "Anytime Day Single (First)" in it } }
        assertTrue(rows(upgraded.findViewById(R.id.rvTicketDetails)).toString(), rows(upgraded.findViewById(R.id.rvTicketDetails)).any { "Anytime Day Single (First)" in it })
        // The wallet must then hold one ticket only, active, first class and at the whole
        // first-class fare.
        assertEquals(listOf(listOf("ACTIVE", "FIRST", firstFare)), walletTickets().map { listOf(it["status"], it["fare-class"], it["price"]) })
    }
}
