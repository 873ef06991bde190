package com.selridex.start

import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.view.View
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ticket.details.TicketAdapter
import app.util2.DATE_FORMAT
import carouselui.JalsaTorViewData
import com.firstgreatwestern.R
import com.selridex.feature.ticketdetails.jalsator.mvp.JalsaTorActivity
import com.selridex.feature.ticketdetails.mvp.TicketDetailsActivity
import com.selridex.main.controller.BottomBarHostActivity
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.bus.controller.GalreVanActivity
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pricing.PriceFormatter

/**
 * After a purchase: the confirmation's button goes to the tickets tab, whose wallet lists the
 * signed-in customer's paid booking; the ticket opens its details and, from there, the carousel
 * with its barcode, which saves it to Google Wallet; a PlusBus add-on of the booking opens as a bus ticket.
 */
@Suppress("UNCHECKED_CAST")
class WalletTest : BackendAppTest() {
    private val customer = WalletCustomer()

    private fun travelDay(days: Long = 1) = LocalDate.now().plusDays(days).format(DateTimeFormatter.ofPattern("EEE dd MMM yyyy", Locale.UK))

    private fun texts(v: View): List<String> =
        if (v is TextView) listOf(v.text.toString()) else if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOf()

    @Test
    fun aBoughtTicketOpensFromTheWalletWithItsBarcode() {
        val host = Robolectric.buildActivity(BottomBarHostActivity::class.java).setup().get()
        // the customer's other booking, a return for two bought before, stands in the wallet too
        customer.call("train/customer/register", mapOf("email" to "ann@example.org", "password" to "secret123"))
        customer.buy("ann@example.org", party = WalletCustomer.Party(adults = 2, back = true))
        val locator = customer.signInAndBuy("ann@example.org", host).first
        // the single's row shows its travel day, tomorrow
        val row = customer.walletRows(host).first { "London Paddington" in texts(it) && "Bristol Temple Meads" in texts(it) && travelDay() in texts(it) }
        row.performClick()

        val details = customer.open(host, TicketDetailsActivity::class.java)
        // its details list draws its rows, with the fare paid for the ticket
        assertTrue(rows(details.findViewById(R.id.rvTicketDetails)).isNotEmpty())
        val (ticket, others) = ((customer.call("train/ticket/wallet", null, "GET")["attributes"] as Map<String, Any?>)["tickets"] as List<Map<String, Any?>>)
            .partition { it["booking-reference"] == locator }
        val paid = PriceFormatter.format((ticket[0]["price"] as Double).toInt())
        assertTrue(texts(details.findViewById(R.id.compactViewTotalPaid)).toString(), paid in texts(details.findViewById(R.id.compactViewTotalPaid)))
        details.findViewById<View>(R.id.primaryButton).performClick()
        val carousel = customer.open(details, JalsaTorActivity::class.java)
        val pages = (carousel.findViewById<ViewPager2>(R.id.viewPager).adapter as TicketAdapter).let { a -> (0 until a.itemCount).map { a.getItemAt(it) } }
        assertEquals(ticket[0]["qr-code"], (pages[0] as JalsaTorViewData).barcode.code)
        // it pages through this booking's tickets only, none of the other booking's
        assertTrue(pages.filterIsInstance<JalsaTorViewData>().none { p -> others.any { it["qr-code"] == p.barcode.code } })

        // the carousel saves the ticket to Google Wallet with the pass the backend signs for it
        carousel.findViewById<View>(R.id.googleSaveToPayButton).performClick()
        customer.idleUntil { shadowOf(carousel).peekNextStartedActivity() != null }
        val pass = shadowOf(carousel).nextStartedActivity.data!!
        assertEquals("/gp/v/save/", pass.path!!.substringBeforeLast('/') + "/")
        assertTrue(String(Base64.getUrlDecoder().decode(pass.lastPathSegment!!.split('.')[1])).contains(ticket[0]["qr-code"] as String))
    }

    /** A ticket carried to the carousel before its barcodes came shows them once the stored tickets of its booking have them. */
    @Test
    fun aCarouselOpenedWithoutItsBarcodesTakesThemFromTheStoredTickets() {
        val host = Robolectric.buildActivity(BottomBarHostActivity::class.java).setup().get()
        customer.signInAndBuy("dee@example.org", host)
        customer.walletRows(host).first { "London Paddington" in texts(it) }.performClick()
        val details = customer.open(host, TicketDetailsActivity::class.java)
        details.findViewById<View>(R.id.primaryButton).performClick()
        val ticket = shadowOf(details).nextStartedActivity.getParcelableExtra<UnifiedTicket>("ticketSet")!!
        val barcodes = ticket.delivery!!.outwardsBarcodes!!
        val codes = barcodes.map { it.code }
        barcodes.forEach { it.code = null }
        val carousel = Robolectric.buildActivity(JalsaTorActivity::class.java, JalsaTorActivity.createIntent(details, ticket)).setup().get()
        val adapter = carousel.findViewById<ViewPager2>(R.id.viewPager).adapter as TicketAdapter
        val shown = { (0 until adapter.itemCount).map { adapter.getItemAt(it) }.filterIsInstance<JalsaTorViewData>().map { it.barcode.code } }
        customer.idleUntil { adapter.itemCount > 0 && shown().none { it == null } }
        assertTrue(codes.toString(), codes.isNotEmpty() && codes.none { it == null })
        assertEquals(codes, shown())
        assertEquals(View.VISIBLE, carousel.findViewById<View>(R.id.contentLayout).visibility)
    }

    /** Beside the customer's earlier booking for another day, a ticket's details show its own validity, not that booking's. */
    @Test
    fun aTicketsDetailsShowItsOwnValidityBesideAnotherBooking() {
        val host = Robolectric.buildActivity(BottomBarHostActivity::class.java).setup().get()
        customer.call("train/customer/register", mapOf("email" to "eve@example.org", "password" to "secret123"))
        customer.buy("eve@example.org", party = WalletCustomer.Party(at = LocalDate.now().plusDays(3).atTime(10, 0)))
        customer.signInAndBuy("eve@example.org", host)
        customer.walletRows(host).first { travelDay() in texts(it) }.performClick()
        val details = customer.open(host, TicketDetailsActivity::class.java)
        val shown = rows(details.findViewById(R.id.rvTicketDetails))
        assertTrue(shown.toString(), shown.any { "${travelDay()} ${details.getString(R.string.to)} ${travelDay()}" in it })
    }

    /** Signed out, the tickets tab lists no ticket and its sign-in button asks the customer to sign in. */
    @Test
    fun aSignedOutWalletAsksToSignIn() {
        val host = Robolectric.buildActivity(BottomBarHostActivity::class.java).setup().get()
        host.showTickets(false)
        customer.idleUntil { host.findViewById<View>(R.id.buttonSignIn) != null }
        assertEquals(0, host.findViewById<ViewSwitcher>(R.id.viewSwitcher).displayedChild)
        host.findViewById<View>(R.id.buttonSignIn).performClick()
        customer.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnLogin))
    }

    /**
     * A return for two adults and a child lists its outward portion with both travel days, whose details show the return
     * journey's day too; each passenger's PlusBus add-on opens as a bus ticket naming the passenger's type.
     */
    @Test
    fun aReturnsPlusBusAddOnsOpenAsBusTickets() {
        val host = Robolectric.buildActivity(BottomBarHostActivity::class.java).setup().get()
        customer.signInAndBuy("bob@example.org", host, party = WalletCustomer.Party(adults = 2, children = 1, back = true))
        val all = customer.walletRows(host)
        val back = travelDay(2)
        assertTrue(all.map { texts(it) }.toString(), all.any { "OUT: ${travelDay()} - RTN: $back" in texts(it) })
        assertEquals(3, all.count { "CaltaRen Bristol Day" in texts(it) })
        all.first { "CaltaRen Bristol Day" in texts(it) }.performClick()
        val bus = customer.open(host, GalreVanActivity::class.java)
        assertNotNull(texts(bus.window.decorView).toString(), texts(bus.window.decorView).firstOrNull { it == "CaltaRen Bristol Day" })
        // an adult's, valid on the travel day, shown as a day and a time
        assertTrue(texts(bus.window.decorView).toString(), bus.getString(R.string.tickets_type_adult) in texts(bus.window.decorView))
        assertNotNull(texts(bus.window.decorView).toString(), texts(bus.window.decorView).firstOrNull {
            Regex("${travelDay()}, \\d{2}:\\d{2} - \\w{3} \\d{2} \\w{3} \\d{4}, \\d{2}:\\d{2}").matches(it) })
        all.first { "OUT: ${travelDay()} - RTN: $back" in texts(it) }.performClick()
        // its details show the return journey's day, and the ticket valid from the outward's day to the return's
        val details = customer.open(host, TicketDetailsActivity::class.java)
        val day = { days: Long -> LocalDate.now().plusDays(days).format(DateTimeFormatter.ofPattern(DATE_FORMAT, Locale.UK)) }
        val shown = rows(details.findViewById(R.id.rvTicketDetails))
        assertTrue(shown.toString(), shown.any { "|${day(2)}|" in it } && shown.any { "${day(1)} ${details.getString(R.string.to)} ${day(2)}" in it })
    }

    /** A return collected at the station lists as a collect-at-station ticket with its collection code, which its details show. */
    @Test
    fun aBookingCollectedAtTheStationIsACollectAtStationTicket() {
        val host = Robolectric.buildActivity(BottomBarHostActivity::class.java).setup().get()
        customer.signInAndBuy("dee@example.org", host, "TOD", WalletCustomer.Party(back = true))
        val rows = customer.walletRows(host)
        val code = ((customer.call("train/ticket/wallet", null, "GET")["attributes"] as Map<String, Any?>)["tod-tickets"] as List<Map<String, Any?>>)[0]["ticket-collection-code"] as String
        val row = rows.first { texts(it).any { t -> code in t } }
        // the row shows the travel days of the return, tomorrow and the day after
        assertTrue(texts(row).toString(), "OUT: ${travelDay()} - RTN: ${travelDay(2)}" in texts(row))
        row.performClick()
        val list = customer.open(host, TicketDetailsActivity::class.java).findViewById<RecyclerView>(R.id.rvTicketDetails)
        assertTrue(rows(list).toString(), rows(list).any { code in it })
    }

    /** A ticket's NFC icon opens the load-to-smartcard sheet: with NFC off the screen asks for it; on, the reader finds no card. */
    @Test
    fun aTicketsNfcIconReadsForASmartcardAndFindsNone() {
        val host = Robolectric.buildActivity(BottomBarHostActivity::class.java).setup().get()
        customer.signInAndBuy("cy@example.org", host)
        customer.walletRows(host).first { "London Paddington" in texts(it) }.performClick()
        val details = customer.open(host, TicketDetailsActivity::class.java)
        shadowOf(details.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        val nfc = shadowOf(NfcAdapter.getDefaultAdapter(details)).apply { setEnabled(false) }
        val dialogTexts = { texts(ShadowDialog.getLatestDialog().window!!.decorView) }
        details.findViewById<View>(R.id.nfcIcon).performClick()
        customer.idleUntil { details.getString(R.string.itso_bottom_sheet_enable_nfc_dialog_title) in dialogTexts() }
        assertTrue(dialogTexts().toString(), details.getString(R.string.itso_bottom_sheet_enable_nfc_dialog_title) in dialogTexts())
        ShadowDialog.getLatestDialog().dismiss()
        nfc.setEnabled(true)
        details.findViewById<View>(R.id.nfcIcon).performClick()
        customer.idleUntil { details.getString(R.string.order_info_load_to_smartcard_error_connecting_title) in dialogTexts() }
        assertTrue(dialogTexts().toString(), details.getString(R.string.order_info_load_to_smartcard_error_connecting_title) in dialogTexts())
    }
}
