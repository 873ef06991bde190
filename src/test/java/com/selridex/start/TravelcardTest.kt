package com.selridex.start

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.checkout.CheckoutRequest2
import com.firstgreatwestern.R
import com.google.gson.Gson
import com.selridex.main.controller.BottomBarHostActivity
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews.TicketExtraView
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.payment_flow.ReviewAndPayCardSelectionSilverFragment
import com.selridex.main.tabs.tickets.rail.screens.travelcard.controller.TravelcardReservationActivity
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketInfoResultNew
import java.text.NumberFormat
import java.time.LocalDate
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import rail.booking.BasketResult

/**
 * A Travelcard on review-and-pay: a booking to London shows the basket's Travelcard row, which opens the
 * Travelcard screen; the zones and fare chosen there are added to the booking and its total, and to no later booking's review.
 */
@Suppress("UNCHECKED_CAST")
class TravelcardTest : BackendAppTest() {

    @Test
    fun aTravelcardChosenFromReviewAndPayIsAddedToTheBooking() {
        // a guest books an anytime single from Reading to London Paddington
        val guest = WalletCustomer()
        val host = Robolectric.buildActivity(BottomBarHostActivity::class.java).setup().get()
        /** Books an anytime single tomorrow from [from] to [to] and opens its review-and-pay; the booking and the review. */
        fun review(from: String, to: String): Pair<BasketResult, ReviewAndPayCardSelectionSilverFragment> {
            val found = guest.call("Shopping/jalvitor", mapOf("origin-crs" to from, "destination-crs" to to, "journey-type" to "single",
                "adults" to 1, "outward-time" to "${LocalDate.now().plusDays(1)}T10:00:00"))
            val journey = (found["outward"] as List<Map<String, Any?>>)[0]
            val fare = ((journey["single-fares"] as Map<String, Any?>)["standard-class"] as List<Map<String, Any?>>).first { it["fare-type"] == "SDS" }
            val locator = guest.call("Booking/createbooking", mapOf("price-id_o" to fare["id"], "leg-solution-id_o" to journey["id"],
                "conversation-token" to found["conversation-token"]))["record-locator"]
            val booking = Gson().fromJson(Gson().toJson(guest.call("Booking/retrievebooking", mapOf("booking-record-locator" to locator))), BasketInfoResultNew.BookingData::class.java).basketResult!!
            val pay = ReviewAndPayCardSelectionSilverFragment.newInstance(booking, found["conversation-token"] as String, Gson().fromJson("{}", CheckoutRequest2::class.java), true)
            host.addFragment(pay)
            return booking to pay
        }
        val (booking, pay) = review("RDG", "PAD")
        fun travelcardRow() = pay.requireView().findViewById<RecyclerView>(R.id.reviewOrderRecycler).apply { measure(0, 0); layout(0, 0, 1080, 1920) }
            .let { rows -> (0 until rows.childCount).map { rows.getChildAt(it) }.filterIsInstance<TicketExtraView>().firstOrNull { it.tag == "London Travelcard" } }
        guest.idleUntil { travelcardRow() != null }

        // its row opens the Travelcard screen, where zones 1-6 off-peak are chosen and added
        travelcardRow()!!.binding.container.performClick()
        val started = shadowOf(host).nextStartedActivityForResult
        val screen = Robolectric.buildActivity(TravelcardReservationActivity::class.java, started.intent).setup().get()
        val options = screen.findViewById<RecyclerView>(R.id.travelcardList).apply { measure(0, 0); layout(0, 0, 1080, 8000) }
        val rows = (0 until options.childCount).map { options.getChildAt(it) }
        val zones = rows.mapNotNull { it.findViewById<ViewGroup>(R.id.rgSingleSelection) }.first { it.childCount > 0 }
        (0 until zones.childCount).map { zones.getChildAt(it) }.first { it.findViewById<TextView>(R.id.txtTravelCardZones).text == "Zones 1-6" }.performClick()
        rows.first { it.findViewById<TextView>(R.id.seatReservationTitle)?.text == "Off Peak" }.findViewById<View>(R.id.seatReservationContainer).performClick()
        online(screen)
        screen.findViewById<View>(R.id.footer).performClick()
        guest.idleUntil { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)

        // the booking holds it: the row names the zones and the total to pay adds its off-peak price
        val offered = ((guest.call("train/basket", null, "GET")["basket-details"] as List<Map<String, Any?>>)[0]["basket-optional-items"] as List<Map<String, Any?>>)
            .first { it["name"] == "London Travelcard" }["additional-option"] as Map<String, Any?>
        val cost = ((offered["zone-detail-item"] as List<Map<String, Any?>>).first { it["description"] == "Zones 1-6" }["off-peak-unrestricted-cost-pence"] as String).toInt()
        shadowOf(host).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(screen).resultIntent)
        guest.idleUntil { travelcardRow()?.binding?.descriptionLine1?.text == "Zones 1-6" }
        assertEquals("Zones 1-6", travelcardRow()!!.binding.descriptionLine1.text.toString())
        assertEquals(NumberFormat.getCurrencyInstance(Locale.UK).format((booking.amountToBePaid + cost) / 100.0), pay.getBinding().totalPriceText.text.toString())

        // left unpaid, it is no part of the next booking: a single from Swindon to Cardiff Central is reviewed without its Travelcard, at its own price
        val (next, nextPay) = review("SWI", "CDF")
        guest.idleUntil { nextPay.view != null }
        val nextRows = nextPay.requireView().findViewById<RecyclerView>(R.id.reviewOrderRecycler)
        fun drawn() = nextRows.apply { measure(0, 0); layout(0, 0, 1080, 8000) }.let { (0 until it.childCount).map { i -> texts(it.getChildAt(i)) } }
        guest.idleUntil { drawn().any { "Passengers adults: 1" in it } }
        assertTrue(drawn().toString(), drawn().none { "London Travelcard" in it || "Zones 1-6" in it } && !nextRows.findViewById<View>(R.id.travelCardPrice).isShown)
        assertEquals(setOf("Total to pay", NumberFormat.getCurrencyInstance(Locale.UK).format(next.amountToBePaid / 100.0)), texts(nextRows.findViewById(R.id.totalToPay)).toSet())
    }
}
