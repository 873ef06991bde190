package com.selridex.start

import android.app.Activity
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ralrilin.confirmation.RalriLinConfirmationFragment
import app.ticket.details.TicketAdapter
import app.ticketing.ApiConfig
import carouselui.JalsaTorViewData
import com.firstgreatwestern.R
import com.google.gson.Gson
import com.selridex.app.App
import com.selridex.feature.ticketdetails.jalsator.mvp.JalsaTorActivity
import com.selridex.feature.ticketdetails.mvp.TicketDetailsActivity
import com.selridex.main.controller.BottomBarHostActivity
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.bus.controller.GalreVanActivity
import java.lang.reflect.Proxy
import java.time.LocalDate
import java.util.Base64
import login.LoginView
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * After a purchase: the confirmation's button goes to the tickets tab, whose wallet lists the
 * signed-in customer's paid booking; the ticket opens its details and, from there, the carousel
 * with its barcode, which saves it to Google Wallet; a PlusBus add-on of the booking opens as a bus ticket.
 */
@Suppress("UNCHECKED_CAST")
class WalletTest : BackendAppTest() {
    private var token: String? = null

    private fun call(path: String, body: Any?, method: String = "POST"): Map<String, Any?> =
        OkHttpClient().newCall(Request.Builder().url(ApiConfig.baseUrl + path).apply { token?.let { header("Authorization", "Bearer $it") } }
            .method(method, body?.let { Gson().toJson(it).toRequestBody("application/json".toMediaType()) }).build()).execute()
            .use { Gson().fromJson(it.body!!.string(), Map::class.java)["data"] as Map<String, Any?>? ?: mapOf() }

    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    /** Signs in on the app and, as that customer, books and pays a single from Paddington to Bristol with PlusBus at Bristol. */
    private fun signInAndBuy(email: String, delivery: String? = null): Pair<String, String> {
        call("train/customer/register", mapOf("email" to email, "password" to "secret123"))
        val shown = mutableListOf<String>()
        App.get().appComponent.loginPresenter().apply {
            setView(Proxy.newProxyInstance(LoginView::class.java.classLoader, arrayOf(LoginView::class.java)) { _, m, _ ->
                synchronized(shown) { shown += m.name }; null } as LoginView)
            onLoginClicked(email, "secret123")
        }
        idleUntil { synchronized(shown) { "navigateToHome" in shown } }
        token = call("train/customer/login", mapOf("username" to email, "password" to "secret123"))["access-token"] as String
        val found = call("Shopping/jalvitor", mapOf("origin-crs" to "PAD", "destination-crs" to "BRI", "journey-type" to "single",
            "adults" to 1, "outward-time" to "${LocalDate.now().plusDays(1)}T10:00:00"))
        val journey = (found["outward"] as List<Map<String, Any?>>)[0]
        val fare = ((journey["single-fares"] as Map<String, Any?>)["standard-class"] as List<Map<String, Any?>>).first { it["fare-type"] == "SDS" }
        val locator = call("Booking/createbooking", mapOf("price-id_o" to fare["id"], "leg-solution-id_o" to journey["id"],
            "conversation-token" to found["conversation-token"]))["record-locator"] as String
        val detail = (call("train/basket", null, "GET")["basket-details"] as List<Map<String, Any?>>)[0]
        val bus = (detail["basket-optional-items"] as List<Map<String, Any?>>)[0]["additional-option"] as Map<String, Any?>
        call("train/basket/addons/" + ((detail["trip"] as Map<String, Any?>)["id"] as Double).toInt(), mapOf("additionalOptionSelections" to listOf(
            mapOf("id" to bus["code"], "directionType" to "O", "state" to "Selected", "numberOfAdults" to 1, "numberOfChildrens" to 0))))
        delivery?.let { call("Booking/updateDeliveryOptions", mapOf("record-locator" to locator, "delivery-option-code" to it)) }
        call("train/basket/purchase", mapOf("nonce" to "tok_visa"))
        return locator to found["conversation-token"] as String
    }

    /** The confirmation's button opens the tickets tab; the wallet's rows once the list has drawn. */
    private fun walletRows(host: BottomBarHostActivity, locator: String, conversation: String): List<View> {
        val confirmation = RalriLinConfirmationFragment.newInstance(conversation, null, locator, false)
        host.addFragment(confirmation)
        idleUntil { confirmation.view?.findViewById<View>(R.id.btnAction)?.isEnabled == true }
        confirmation.requireView().findViewById<View>(R.id.btnAction).performClick()
        var list: RecyclerView? = null
        idleUntil { list = host.findViewById(R.id.ticketList); (list?.adapter?.itemCount ?: 0) > 2 }
        list!!.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list!!.layout(0, 0, 1080, 1920)
        return (0 until list!!.childCount).map { list!!.getChildAt(it) }
    }

    private fun <T : Activity> open(from: Activity, type: Class<T>): T {
        val next = shadowOf(from).nextStartedActivity
        assertEquals(type.name, next?.component?.className)
        return Robolectric.buildActivity(type, next).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    private fun texts(v: View): List<String> =
        if (v is TextView) listOf(v.text.toString()) else if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOf()

    @Test
    fun aBoughtTicketOpensFromTheWalletWithItsBarcode() {
        val (locator, conversation) = signInAndBuy("ann@example.org")
        val host = Robolectric.buildActivity(BottomBarHostActivity::class.java).setup().get()
        val row = walletRows(host, locator, conversation).first { "London Paddington" in texts(it) && "Bristol Temple Meads" in texts(it) }
        row.performClick()

        val details = open(host, TicketDetailsActivity::class.java)
        details.findViewById<View>(R.id.primaryButton).performClick()
        val carousel = open(details, JalsaTorActivity::class.java)
        val page = (carousel.findViewById<ViewPager2>(R.id.viewPager).adapter as TicketAdapter).getItemAt(0) as JalsaTorViewData
        val ticket = (call("train/ticket/wallet", null, "GET")["attributes"] as Map<String, Any?>)["tickets"] as List<Map<String, Any?>>
        assertEquals(ticket[0]["qr-code"], page.barcode.code)

        // the carousel saves the ticket to Google Wallet with the pass the backend signs for it
        carousel.findViewById<View>(R.id.googleSaveToPayButton).performClick()
        idleUntil { shadowOf(carousel).peekNextStartedActivity() != null }
        val pass = shadowOf(carousel).nextStartedActivity.data!!
        assertEquals("/gp/v/save/", pass.path!!.substringBeforeLast('/') + "/")
        assertTrue(String(Base64.getUrlDecoder().decode(pass.lastPathSegment!!.split('.')[1])).contains(ticket[0]["qr-code"] as String))
    }

    @Test
    fun aPlusBusAddOnOpensAsABusTicket() {
        val (locator, conversation) = signInAndBuy("bob@example.org")
        val host = Robolectric.buildActivity(BottomBarHostActivity::class.java).setup().get()
        walletRows(host, locator, conversation).first { "CaltaRen Bristol Day" in texts(it) }.performClick()
        val bus = open(host, GalreVanActivity::class.java)
        assertNotNull(texts(bus.window.decorView).toString(), texts(bus.window.decorView).firstOrNull { it == "CaltaRen Bristol Day" })
    }

    /** A booking collected at the station lists as a collect-at-station ticket with its collection code, which its details show. */
    @Test
    fun aBookingCollectedAtTheStationIsACollectAtStationTicket() {
        val (locator, conversation) = signInAndBuy("dee@example.org", "TOD")
        val code = ((call("train/ticket/wallet", null, "GET")["attributes"] as Map<String, Any?>)["tod-tickets"] as List<Map<String, Any?>>)[0]["ticket-collection-code"] as String
        val host = Robolectric.buildActivity(BottomBarHostActivity::class.java).setup().get()
        val row = walletRows(host, locator, conversation).first { texts(it).any { t -> code in t } }
        row.performClick()
        val list = open(host, TicketDetailsActivity::class.java).findViewById<RecyclerView>(R.id.rvTicketDetails)
        list.layoutManager = list.layoutManager ?: androidx.recyclerview.widget.LinearLayoutManager(list.context)
        assertTrue(rows(list).toString(), rows(list).any { code in it })
    }

    /** A ticket's NFC icon opens the load-to-smartcard sheet: with NFC off the screen asks for it; on, the reader finds no card. */
    @Test
    fun aTicketsNfcIconReadsForASmartcardAndFindsNone() {
        val (locator, conversation) = signInAndBuy("cy@example.org")
        val host = Robolectric.buildActivity(BottomBarHostActivity::class.java).setup().get()
        walletRows(host, locator, conversation).first { "London Paddington" in texts(it) }.performClick()
        val details = open(host, TicketDetailsActivity::class.java)
        shadowOf(details.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        val nfc = shadowOf(NfcAdapter.getDefaultAdapter(details)).apply { setEnabled(false) }
        val dialogTexts = { texts(ShadowDialog.getLatestDialog().window!!.decorView) }
        details.findViewById<View>(R.id.nfcIcon).performClick()
        idleUntil { details.getString(R.string.itso_bottom_sheet_enable_nfc_dialog_title) in dialogTexts() }
        assertTrue(dialogTexts().toString(), details.getString(R.string.itso_bottom_sheet_enable_nfc_dialog_title) in dialogTexts())
        ShadowDialog.getLatestDialog().dismiss()
        nfc.setEnabled(true)
        details.findViewById<View>(R.id.nfcIcon).performClick()
        idleUntil { details.getString(R.string.order_info_load_to_smartcard_error_connecting_title) in dialogTexts() }
        assertTrue(dialogTexts().toString(), details.getString(R.string.order_info_load_to_smartcard_error_connecting_title) in dialogTexts())
    }
}
