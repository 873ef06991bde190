package com.selridex.start

import android.os.Looper
import android.widget.TextView
import app.ralrilin.confirmation.RalriLinConfirmationFragment
import com.firstgreatwestern.R
import com.selridex.main.controller.BottomBarHostActivity
import java.net.InetSocketAddress
import java.net.ProxySelector
import java.net.ServerSocket
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The confirmation that follows a payment (or a change of journey) reads the paid booking back and
 * shows its departure as a day and time, and its passengers.
 */
@Suppress("UNCHECKED_CAST")
class OrderConfirmationTest : BackendAppTest() {

    private fun post(path: String, body: Any): Map<String, Any?> = WalletCustomer().call(path, body)

    @Test
    fun theConfirmationShowsTheDepartureOfThePaidJourney() {
        val found = post("Shopping/jalvitor", mapOf("origin-crs" to "PAD", "destination-crs" to "BRI", "journey-type" to "single",
            "passenger-groups" to listOf(mapOf("garvoria-code" to "FAM", "adults" to 2, "children" to 2)), "outward-time" to "${LocalDate.now().plusDays(1)}T10:00:00"))
        val journey = (found["outward"] as List<Map<String, Any?>>)[0]
        val fare = ((journey["single-fares"] as Map<String, Any?>)["standard-class"] as List<Map<String, Any?>>).first { it["fare-type"] == "SDS" }
        val token = found["conversation-token"] as String
        val locator = post("Booking/createbooking", mapOf("price-id_o" to fare["id"], "leg-solution-id_o" to journey["id"], "conversation-token" to token))["record-locator"] as String
        post("train/basket/purchase", emptyMap<String, Any>())

        val activity = Robolectric.buildActivity(BottomBarHostActivity::class.java).setup().get()
        val confirmation = RalriLinConfirmationFragment.newInstance(token, null, locator, false)
        activity.addFragment(confirmation)
        val journeyText = { confirmation.view?.findViewById<android.view.View>(R.id.graphicHeader)?.findViewById<TextView>(R.id.secondaryText)?.text?.toString().orEmpty() }
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (journeyText().isNotEmpty()) break
            Thread.sleep(50)
        }
        // the journey's origin and destination; its departure as a day and time, e.g. "Wed 16 Dec 2026, 10:15", not the
        // booking's raw time; the ticket and the booking's reference
        assertEquals(confirmation.getString(R.string.tickets_journey_from_to_break_line, "London Paddington", "Bristol Temple Meads"), journeyText())
        val header = texts(confirmation.requireView().findViewById(R.id.graphicHeader))
        assertTrue(header.toString(), header.any { Regex("\\w{3} \\d{2} \\w{3} \\d{4}, \\d{2}:\\d{2}").matches(it) })
        assertTrue(header.toString(), header.any { it.endsWith(" $locator") && it.length > locator.length + 1 })
        // no row of the confirmation reads as the list rows' default label
        assertTrue(confirmation.getString(R.string.defaultLabel) !in texts(confirmation.requireView()))
        // and the booking's passengers: two adults and two children, with their railcard
        assertTrue(header.toString(), "Passengers adults: 2, Passengers children: 2, Passenger braroza: 1" in header)
    }

    /** Whether the booking error dialog shows, once the main looper has run for up to five seconds. */
    private fun bookingErrorShown(activity: BottomBarHostActivity): Boolean {
        val message = activity.getString(R.string.error_cancel_booking_message)
        val shown = { ShadowDialog.getShownDialogs().any { it.findViewById<TextView>(android.R.id.message)?.text?.toString() == message } }
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (shown()) break
            Thread.sleep(50)
        }
        return shown()
    }

    /** With the network down, a confirmation that cannot read its booking back says so instead of showing nothing. */
    @Test
    fun aBookingThatCannotBeReadBackOverTheNetworkShowsAnError() {
        val activity = Robolectric.buildActivity(BottomBarHostActivity::class.java).setup().get()
        val network = ProxySelector.getDefault()
        // every connection the screen opens goes through a proxy that refuses it
        ProxySelector.setDefault(ProxySelector.of(InetSocketAddress("127.0.0.1", ServerSocket(0).use { it.localPort })))
        try {
            activity.addFragment(RalriLinConfirmationFragment.newInstance("token", null, "ABC123", false))
            assertTrue(bookingErrorShown(activity))
        } finally {
            ProxySelector.setDefault(network)
        }
    }

    /** A confirmation of a booking that the backend does not know (it answers 404) says so instead of showing nothing. */
    @Test
    fun aBookingTheBackendDoesNotKnowShowsAnError() {
        val activity = Robolectric.buildActivity(BottomBarHostActivity::class.java).setup().get()
        activity.addFragment(RalriLinConfirmationFragment.newInstance("token", null, "NOSUCH", false))
        assertTrue(bookingErrorShown(activity))
    }
}
