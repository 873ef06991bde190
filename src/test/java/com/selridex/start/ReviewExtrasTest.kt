package com.selridex.start

import android.app.Activity
import android.content.Intent
import app.brirofen.BriroFenFragment
import app.list.holders.TicketServiceViewHolder
import app.ralbevio.TicketSearchFragment
import app.selectservice.SelectServiceFragment
import java.time.OffsetDateTime
import java.time.ZoneId
import java.util.Calendar
import app.util2.DateUtils2
import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.seating2.SeatSelectionViewModel
import com.selridex.feature.calrenia.mvp.CalreNiaFragment
import seatmap.SeatMapBridge
import androidx.recyclerview.widget.RecyclerView
import app.booking.model3.EmptyBackendData
import app.booking.model3.JourneyExtrasResponse
import app.checkout.CheckoutRequest2
import app.rail.delivery.JourneyPriceBreakdownResponse
import app.revieworder.SeatSelectionFragment
import app.revieworder.SharedDataStore
import com.firstgreatwestern.R
import com.google.gson.Gson
import com.selridex.app.App
import com.selridex.app.model.selvodor.Fare
import com.selridex.app.model.selvodor.TicketService
import com.selridex.main.controller.BottomBarHostActivity
import com.selridex.main.tabs.tickets.rail.screens.caltaren.controller.CaltaRenReservationActivity
import com.selridex.main.tabs.tickets.rail.screens.elviria.ElviRiaContainerActivity
import com.selridex.main.tabs.tickets.rail.screens.reserveseats.controller.ReserveSeatsActivity
import com.selridex.main.tabs.tickets.rail.screens.travelcard.controller.TravelcardReservationActivity
import com.selridex.main.tabs.tickets.rail.screens.vellatia.controller.VellaTiaActivity
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews.TicketExtraView
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.PriceBreakdownBottomSheet
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.payment_flow.ReviewAndPayCardSelectionSilverFragment
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketInfoResultNew
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The extras of a booking against the backend: seat preferences and PlusBus chosen from their rows
 * of the seats-and-extras step, the delivery option changed from review-and-pay, and the price
 * breakdown of the chosen fare.
 */
@Suppress("UNCHECKED_CAST")
class ReviewExtrasTest : BackendAppTest() {

    private fun post(path: String, body: Any?, method: String = "POST"): String = WalletCustomer().post(path, body, method)

    /** A flexible single from Paddington to Bristol tomorrow morning (and, [back], the flexible single back in the evening), as the extras requests name it; price_O/_R in pence. */
    private fun chosenFare(back: Boolean = false): Map<String, String> {
        val found = Gson().fromJson(post("Shopping/jalvitor", mapOf("origin-crs" to "PAD", "destination-crs" to "BRI", "journey-type" to if (back) "return" else "single",
            "adults" to 1, "outward-time" to "${LocalDate.now().plusDays(1)}T10:00:00", "return-time" to "${LocalDate.now().plusDays(1)}T18:00:00")), Map::class.java)["data"] as Map<String, Any?>
        return mapOf("conversation-token" to found["conversation-token"] as String) + listOf("outward" to "O", "return" to "R").take(if (back) 2 else 1).flatMap { (list, dir) ->
            val journey = (found[list] as List<Map<String, Any?>>)[0]
            val fare = ((journey["single-fares"] as Map<String, Any?>)["standard-class"] as List<Map<String, Any?>>).first { it["fare-type"] == "SDS" }
            listOf("leg-Solution-ID_$dir" to journey["id"] as String, "price-ID_$dir" to fare["id"] as String, "price_$dir" to (fare["price"] as Double).toInt().toString())
        }
    }

    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    private fun RecyclerView.laidOut() = apply { measure(0, 0); layout(0, 0, 1080, 1920) }

    /** The seats-and-extras step of the chosen fare under the selection screen, with its offered extras. */
    private fun extrasStep(): Pair<BottomBarHostActivity, SeatSelectionFragment> {
        val fare = chosenFare()
        App.instance.dataHolder.outboundTicketService = TicketService(id = fare["leg-Solution-ID_O"], conversationToken = fare["conversation-token"])
        App.instance.dataHolder.journeyExtrasData = Gson().fromJson(post("Shopping/journeyextras", fare), JourneyExtrasResponse::class.java)
        App.instance.dataHolder.seatResponseData = Gson().fromJson(post("Shopping/AvailableSeatPreferences", fare), EmptyBackendData::class.java)
        val activity = Robolectric.buildActivity(BottomBarHostActivity::class.java).setup().get()
        val host = PurchaseEndTest.ExtrasHost()
        activity.supportFragmentManager.beginTransaction().add(host, "extras").commitNow()
        val extras = SeatSelectionFragment().apply {
            arguments = Bundle().apply { putString("arg_journey_params", "single"); putParcelable("arg_outbound_fare_class", Fare(id = fare["price-ID_O"])) }
        }
        host.childFragmentManager.beginTransaction().add(extras, "seats").commitNow()
        return activity to extras
    }

    /** Taps the button of the step's row with the given title. */
    private fun SeatSelectionFragment.tapRow(title: String) {
        val rows = requireView().findViewById<RecyclerView>(R.id.reviewOrderRecycler).laidOut()
        (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_seat_name).text == title }.findViewById<View>(R.id.ly_btn).performClick()
    }

    @Test
    fun theChosenSeatPreferencesGoWithTheBooking() {
        PurchaseEndTest.hostCalls.clear()
        val (activity, extras) = extrasStep()
        extras.tapRow("Seat reservation")
        val seats = Robolectric.buildActivity(ReserveSeatsActivity::class.java, shadowOf(activity).nextStartedActivityForResult.intent).setup().get()
        seats.findViewById<RecyclerView>(R.id.rvSeatsAndExtras).laidOut()
        seats.findViewById<View>(R.id.btnAction).performClick()
        assertTrue(seats.isFinishing)

        // the first preference of each group is taken; the row says so and the booking carries them
        assertEquals(listOf("WINDOW", "FORWARD"), SharedDataStore.getData("Seat")?.seatData)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Your preferences have been added.", extras.requireView().findViewById<RecyclerView>(R.id.reviewOrderRecycler).laidOut()
            .getChildAt(0).findViewById<TextView>(R.id.tv_desciption).text.toString())
        extras.requireView().findViewById<View>(R.id.ly_btn).performClick()
        idleUntil { "showOrderSummary" in PurchaseEndTest.hostCalls }
        assertTrue(PurchaseEndTest.hostCalls.toString(), "showOrderSummary" in PurchaseEndTest.hostCalls)
    }

    @Test
    fun theChosenPlusBusGoesWithTheBooking() {
        PurchaseEndTest.hostCalls.clear()
        val (activity, extras) = extrasStep()
        extras.tapRow("CaltaRen")
        val plusBus = Robolectric.buildActivity(CaltaRenReservationActivity::class.java, shadowOf(activity).nextStartedActivityForResult.intent).setup().get()
        val zones = plusBus.findViewById<RecyclerView>(R.id.rvCaltaRen).laidOut()
        // with no zone chosen there is nothing to add
        assertTrue(!plusBus.findViewById<View>(R.id.btnAction).isEnabled)
        (0 until zones.childCount).map { zones.getChildAt(it) }.first { it.findViewById<TextView>(R.id.locationTextView)?.text?.startsWith("Bristol") == true }.performClick()
        plusBus.findViewById<View>(R.id.btnAction).performClick()
        assertTrue(plusBus.isFinishing)

        extras.requireView().findViewById<View>(R.id.ly_btn).performClick()
        idleUntil { "showOrderSummary" in PurchaseEndTest.hostCalls || "showBasketError" in PurchaseEndTest.hostCalls }
        assertTrue(PurchaseEndTest.hostCalls.toString(), "showOrderSummary" in PurchaseEndTest.hostCalls)
        // the booking holds the Bristol zone on its outward trip
        val basket = post("train/basket", null, "GET")
        assertTrue(basket, Regex("\"code\":\"BRIZ\\.O\\.\\d+\"").containsMatchIn(basket) && basket.contains("\"state\":\"SelectionCommitted\""))
    }

    /** Review-and-pay of a booking of the chosen fare (with a bike space and the Bristol PlusBus zone if asked), under the bottom bar. */
    private fun reviewAndPay(withExtras: Boolean = false, fare: Map<String, String> = chosenFare()): Pair<BottomBarHostActivity, ReviewAndPayCardSelectionSilverFragment> {
        val extras = if (withExtras) listOf("O-BIKE-1", Regex("BRIZ\\.O\\.\\d+").find(post("Shopping/journeyextras", fare))!!.value) else listOf()
        val locator = (Gson().fromJson(post("Booking/createbooking", mapOf("price-id_o" to fare["price-ID_O"], "leg-solution-id_o" to fare["leg-Solution-ID_O"],
            "conversation-token" to fare["conversation-token"], "optional-price-id" to extras) + fare.filterKeys { it.endsWith("ID_R") }), Map::class.java)["data"] as Map<String, Any?>)["record-locator"]
        val basket = Gson().fromJson(post("Booking/retrievebooking", mapOf("booking-record-locator" to locator)), BasketInfoResultNew::class.java).data!!.basketResult
        val activity = Robolectric.buildActivity(BottomBarHostActivity::class.java).setup().get()
        val pay = ReviewAndPayCardSelectionSilverFragment.newInstance(basket, fare["conversation-token"]!!, Gson().fromJson("{}", CheckoutRequest2::class.java), true)
        activity.addFragment(pay)
        shadowOf(Looper.getMainLooper()).idle()
        return activity to pay
    }

    /** Review-and-pay's drawn review rows. */
    private fun ReviewAndPayCardSelectionSilverFragment.rows() = requireView().findViewById<RecyclerView>(R.id.reviewOrderRecycler).laidOut()

    /** The drawn extras row whose title starts so. */
    private fun ReviewAndPayCardSelectionSilverFragment.row(title: String) = rows().let { rows ->
        (0 until rows.childCount).map { rows.getChildAt(it) }.filterIsInstance<TicketExtraView>().first { (it.tag as String).startsWith(title) }
    }

    @Test
    fun aVoucherAppliedOnReviewAndPayShowsWhetherItWasTaken() {
        signIn()
        val (_, pay) = reviewAndPay()
        fun apply(code: String, pin: String): String {
            pay.rows().findViewById<EditText>(R.id.et_vouchers).setText(code)
            pay.rows().findViewById<EditText>(R.id.et_add_pin).setText(pin)
            pay.rows().findViewById<View>(R.id.btnRedeem).performClick()
            val status = pay.rows().findViewById<TextView>(R.id.tvStatus)
            idleUntil { status.isShown }
            return status.text.toString()
        }
        assertEquals("The eVoucher code or pin is not valid. Please try again.", apply("EV1000-2468", "9999"))
        // an expired voucher is refused
        assertEquals("The eVoucher code or pin is not valid. Please try again.", apply("EV3000-9999", "1111"))
        assertEquals("Your eVoucher has been successfully applied.", apply("EV1000-2468", "4321"))
    }

    @Test
    fun reviewAndPaysExtrasRowsOpenTheirScreens() {
        val (activity, pay) = reviewAndPay(withExtras = true)
        mapOf("Ticket basket extra title bike reservation" to VellaTiaActivity::class.java,
            "Ticket basket extra title caltaren firstbus" to CaltaRenReservationActivity::class.java).forEach { (title, screen) ->
            pay.row(title).binding.container.performClick()
            assertEquals(screen.name, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
        }
        // the order's header, the ticket's usage and the PlusBus zone's stations are drawn; the usage opens its ticket type's details
        val drawn = pay.rows().let { rows -> (0 until rows.childCount).map { texts(rows.getChildAt(it)).joinToString("|") } }
        assertTrue(drawn.toString(), drawn.any { it.endsWith(" to Bristol Temple Meads|£51.00|Passengers adults: 1") } && "|Bristol Temple Meads||£5.00" in drawn)
        // no row reads as the list rows' default label
        assertTrue(drawn.toString(), drawn.none { pay.getString(R.string.defaultLabel) in it.split("|") })
        // and the train's operator, on its line
        assertTrue(drawn.toString(), pay.basketResult!!.reviewAndBuyBasketDetails.tripList[0].journeyList[0].outwardDetail!!.legs[0].operatorName in drawn)
        pay.rows().findViewById<View>(R.id.linkableTextView).performClick()
        assertEquals("SDS", shadowOf(activity).nextStartedActivity.getStringExtra("ticket_type"))
    }

    @Test
    fun aPlusBusDroppedFromTheBookingLeavesThePriceSummary() {
        val (activity, pay) = reviewAndPay(withExtras = true)
        fun busPrice() = pay.rows().findViewById<View>(R.id.caltaRenPrice)
        assertTrue(busPrice().isShown)
        // the Bristol zone is dropped from the booking, as the PlusBus screen drops it; the review is reloaded on the way back from the delivery screen
        val trip = ((Gson().fromJson(post("train/basket", null, "GET"), Map::class.java)["data"] as Map<String, Any?>)["basket-details"] as List<Map<String, Any?>>)[0]["trip"] as Map<String, Any?>
        val zone = pay.basketResult!!.reviewAndBuyBasketDetails.tripList[0].journeyExtra.outwardJourneyExtra.caltaRenDetails[0].id
        post("train/basket/addons/${(trip["id"] as Double).toInt()}", mapOf("additionalOptionSelections" to listOf(mapOf("id" to zone, "directionType" to "O", "state" to "None"))))
        pay.row("Ticket basket extra title ticket delivery").binding.container.performClick()
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent())
        idleUntil { pay.basketResult!!.reviewAndBuyBasketDetails.tripList[0].journeyExtra.outwardJourneyExtra.caltaRenDetails.isEmpty() }
        assertTrue(!busPrice().isShown)
    }

    /**
     * Opens the seat map from review-and-pay's seat row, taps a free standard seat on the page and confirms it
     * ([takenMeanwhile]: after another passenger has reserved that seat). Returns review-and-pay, the map and the seat.
     */
    private fun chooseSeatFromTheReview(takenMeanwhile: Boolean = false): Triple<ReviewAndPayCardSelectionSilverFragment, CalreNiaFragment, String> {
        val (activity, pay) = reviewAndPay()
        pay.rows().findViewById<View>(R.id.seatReservationItemView).findViewById<View>(R.id.loading_frame).performClick()
        idleUntil { fragments(activity.supportFragmentManager).any { it is CalreNiaFragment && it.isResumed } }
        val map = activity.shown<CalreNiaFragment>()
        val page = shadowOf(map.requireView().findViewById<WebView>(R.id.webView))
        idleUntil { page.lastLoadDataWithBaseURL != null }

        // the map offers the free seats of the fare's class; the page hands the tapped one to its bridge
        val seat = Regex("onclick=\"pick\\(\\d+\\)\">(B\\d+)<").find(page.lastLoadDataWithBaseURL.data)!!.groupValues[1]
        SeatMapBridge(map).onSeatClicked("{\"id\":\"$seat\",\"type\":\"SEAT\"}")
        shadowOf(Looper.getMainLooper()).idle()
        // the seat line names the seat once, as the map does, and so does the confirmation
        assertEquals(listOf(seat), texts(map.requireView().findViewById<RecyclerView>(R.id.seatView).laidOut()).filter { seat in it })
        if (takenMeanwhile) post("train/seat/reservation", mapOf("journey-id" to train(activity), "seats" to listOf(seat)))
        fun clickable(v: View): View? = if (v.hasOnClickListeners() && v.isShown) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
        clickable(map.requireView().findViewById(R.id.submitButton))!!.performClick()
        assertEquals("Reserve $seat on leg 1 (O)?", (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { !map.isAdded || ShadowDialog.getLatestDialog()?.isShowing == true }
        return Triple(pay, map, seat)
    }

    /** The train of the seat map's leg, as the seat map holds it. */
    private fun train(activity: FragmentActivity) = ViewModelProvider(activity)[SeatSelectionViewModel::class.java].seatState.serviceId

    @Test
    fun aLegsSeatRowOpensItsTrainsSeatMapAndTheChosenSeatIsReserved() {
        val (pay, map, seat) = chooseSeatFromTheReview()
        // the map has closed back to the review, and the seat is the booking's: the train's map no longer offers it
        assertTrue(!map.isAdded)
        assertTrue(!post("train/seat/picker", mapOf("journey-id" to train(pay.requireActivity()), "leg" to 0)).contains("\"id\":\"$seat\""))
        // the review, reloaded, shows the seat on the leg's row
        assertEquals("Coach B, Seat ${seat.drop(1)}", pay.rows().findViewById<View>(R.id.seatReservationItemView).findViewById<TextView>(R.id.loading_subtitle).text.toString())
        assertEquals(pay.getString(R.string.seat_reservation), pay.rows().findViewById<View>(R.id.seatReservationItemView).findViewById<TextView>(R.id.loading_title).text.toString())
    }

    @Test
    fun aSeatTakenWhileTheMapWasOpenIsNotReserved() {
        val (_, map, _) = chooseSeatFromTheReview(takenMeanwhile = true)
        assertTrue(map.isResumed)
        assertEquals(map.getString(R.string.seat_picker_reserve_error_message),
            (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun reviewAndPaysPriceRowOpensItsBreakdown() {
        // a return bought as two singles: the header and the breakdown hold both singles' prices
        val fare = chosenFare(back = true)
        val (_, pay) = reviewAndPay(fare = fare)
        fun pounds(vararg pence: String) = "£%.2f".format(pence.sumOf { fare.getValue(it).toInt() } / 100.0)
        assertEquals(pounds("price_O", "price_R"), pay.rows().findViewById<TextView>(R.id.price).text.toString())
        pay.rows().findViewById<View>(R.id.price_breakdown_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = pay.childFragmentManager.findFragmentByTag("PriceBreakdownBottomSheet") as PriceBreakdownBottomSheet
        assertEquals(listOf(pounds("price_O", "price_R"), pounds("price_O"), pounds("price_R")),
            listOf(R.id.tvTotalPrice, R.id.tvOutwardPrice, R.id.tvReturnPrice).map { sheet.requireView().findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun aDeliveryOptionChosenFromReviewAndPayIsTheBookingsNow() {
        val (activity, pay) = reviewAndPay()
        assertEquals("ETK", pay.getDeliveryType())
        assertEquals("Reviewyourorder ticket delivery eticket", pay.row("Ticket basket extra title ticket delivery").binding.descriptionLine1.text.toString())

        // the delivery row opens the delivery screen; collecting at the station is chosen there
        pay.row("Ticket basket extra title ticket delivery").binding.container.performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        val delivery = Robolectric.buildActivity(ElviRiaContainerActivity::class.java, started.intent).setup().get()
        val options = delivery.findViewById<RecyclerView>(R.id.recyclerView)
        idleUntil { (options.adapter?.itemCount ?: 0) > 0 }
        options.laidOut()
        (1 until options.childCount).map { options.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.raldaVanTitle).text == "Collect at the station" }.performClick()
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.getButton(DialogInterface.BUTTON_POSITIVE)?.performClick()
        idleUntil { delivery.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(delivery).resultCode)

        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(delivery).resultIntent)
        idleUntil { pay.getDeliveryType() == "TOD" }
        assertEquals("TOD", pay.getDeliveryType())
        // the delivery row shows the station of collection
        assertEquals("Reviewyourorder ticket delivery collectat: London Paddington", pay.row("Ticket basket extra title ticket delivery").binding.descriptionLine1.text.toString())
    }

    @Test
    fun thePriceBreakdownShowsTheFaresTotalInPounds() {
        val breakdown = Gson().fromJson(post("Booking/GetJourneyPriceBreakdown", chosenFare()), JourneyPriceBreakdownResponse::class.java).priceBreakdown
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        PriceBreakdownBottomSheet.newInstance(breakdown, "", "Total", "").show(activity.supportFragmentManager, "breakdown")
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("breakdown") as PriceBreakdownBottomSheet
        assertEquals("£51.00", sheet.requireView().findViewById<TextView>(R.id.tvTotalPrice).text.toString())
        assertEquals("Ticket cost", sheet.requireView().findViewById<TextView>(R.id.tvOutward).text.toString())
    }

    @Test
    fun aReturnFromTheSearchFormIsReviewedWithBothItsLegs() {
        val host = Robolectric.buildActivity(BottomBarHostActivity::class.java).setup().get()
        host.showTickets(false)
        idle()
        val form = host.shown<TicketSearchFragment>()
        for ((type, at) in listOf("start_location" to station("PAD", "3087", "London Paddington"), "end_location" to station("BRI", "3231", "Bristol Temple Meads")))
            form.onActivityResult(10, Activity.RESULT_OK, Intent().putExtra("search_type", type).putExtra("search_location", at))
        // a return: out tomorrow morning, back the day after in the evening; the first train each way and the cheapest return fare offered
        form.requireView().findViewById<View>(R.id.ticketTypeButtonReturn).performClick()
        val out = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1); set(Calendar.HOUR_OF_DAY, 10) }
        form.presenter.onTimeAndDateSelected(out, true)
        form.presenter.onDateSelected((out.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, 1); set(Calendar.HOUR_OF_DAY, 17) }, true)
        form.requireView().findViewById<View>(R.id.primaryButton).performClick()
        idle(3000)
        val found = App.getInstance().dataHolder.selvoDor!!
        for (service in listOf(found.outwardServices!!.first(), found.returnServices!!.first())) {
            host.shown<SelectServiceFragment>().presenter.applyRestriction(service, "")
            idle()
        }
        val fares = findList(host.shown<BriroFenFragment>().requireView())!!.laidOut()
        val ret = found.outwardServices!!.first().returnFares!!.standardClass.minBy { it.price }
        (0 until fares.childCount).map { fares.getChildAt(it) }.first { fares.getChildViewHolder(it) is TicketServiceViewHolder && ret.fareName in texts(it) }.performClick()
        idleUntil { fragments(host.supportFragmentManager).any { it is SeatSelectionFragment && it.isResumed } }
        host.shown<SeatSelectionFragment>().requireView().findViewById<View>(R.id.ly_btn).performClick()
        idleUntil { fragments(host.supportFragmentManager).any { it is ReviewAndPayCardSelectionSilverFragment && it.isResumed } }
        val pay = host.shown<ReviewAndPayCardSelectionSilverFragment>()
        val drawn = pay.rows().let { rows -> (0 until rows.childCount).map { texts(rows.getChildAt(it)).joinToString("|") } }

        // the order is named a return, and the inward train is drawn under its own header
        assertTrue(drawn.toString(), drawn.first { it.isNotEmpty() }.startsWith(pay.getString(R.string.return_journey) + " to Bristol Temple Meads|"))
        val back = found.returnServices!!.first()
        val leaves = OffsetDateTime.parse(back.departureTime).atZoneSameInstant(ZoneId.of("Europe/London")).toLocalTime().toString()
        val inward = drawn.indexOfFirst { it.contains(pay.getString(R.string.ticket_details_return_journey) + "|" + DateUtils2.isoToWeekdayDate(back.departureTime)) }
        assertTrue(drawn.toString(), inward > 0 && drawn[inward + 1].contains("|London Paddington|") && drawn[inward + 1].contains("|Bristol Temple Meads|$leaves|"))
        // the return is priced once for the round trip
        assertEquals("£%.2f".format(ret.price / 100), pay.rows().findViewById<TextView>(R.id.price).text.toString())
    }
}
