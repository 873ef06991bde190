/*
 * Acts as one customer on both sides: it calls the backend's JSON API over HTTP with OkHttp and
 * drives the app's screens under Robolectric. The bearer token that buy sets is sent on every
 * later request, so backend calls made before buy run signed out. signInAndBuy signs in through
 * the app's own login presenter and then hands over to buy, which books and pays either through
 * review-and-pay on the host or on the backend alone. The remaining helpers follow a purchase
 * through the confirmation, the wallet and after-sale flows, polling the main looper while the
 * backend answers.
 */
package com.selridex.start

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.account2.Address
import app.checkout.CheckoutRequest2
import app.ralrilin.confirmation.RalriLinConfirmationFragment
import app.ticketing.ApiConfig
import com.firstgreatwestern.R
import com.google.gson.Gson
import com.selridex.app.App
import com.selridex.main.controller.BottomBarHostActivity
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.payment_flow.ReviewAndPayCardSelectionSilverFragment
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketInfoResultNew
import java.lang.reflect.Proxy
import java.time.LocalDate
import java.time.LocalDateTime
import login.LoginView
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A customer who signs in on the app and buys a ticket, then finds it in the wallet (the tickets tab of the bottom bar). */
@Suppress("UNCHECKED_CAST")
class WalletCustomer {
    /**
     * Access token from the latest login in buy; null until then.
     */
    var token: String? = null

    /**
     * Sends a request to the base URL plus path and returns the raw body; a null body sends the
     * method without one, as GET needs, and use closes the response.
     */
    fun post(path: String, body: Any?, method: String = "POST"): String =
        OkHttpClient().newCall(Request.Builder().url(ApiConfig.baseUrl + path).apply { token?.let { header("Authorization", "Bearer $it") } }
            .method(method, body?.let { Gson().toJson(it).toRequestBody("application/json".toMediaType()) }).build()).execute()
            .use { it.body!!.string() }

    /**
     * Parses the response with Gson into a map and returns its data member, or an empty map when
     * that member is missing or null.
     */
    fun call(path: String, body: Any?, method: String = "POST"): Map<String, Any?> =
        Gson().fromJson(post(path, body, method), Map::class.java)["data"] as Map<String, Any?>? ?: mapOf()

    /**
     * Idles the main looper and then checks done, for up to 200 rounds with 50 ms sleeps, about 10
     * seconds; it returns quietly when time runs out, so the caller's next assertion reports the
     * failure.
     */
    fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    /**
     * Signs in on the app, opens the tickets tab (an empty wallet) and, as that customer, books a single from
     * Paddington to Bristol with PlusBus at Bristol and pays it on the app's review-and-pay.
     */
    fun signInAndBuy(email: String, host: BottomBarHostActivity, delivery: String? = null, party: Party = Party()): Pair<String, String> {
        // Registration goes straight to the backend; signing in then happens in the app.
        call("train/customer/register", mapOf("email" to email, "password" to "secret123"))
        val shown = mutableListOf<String>()
        App.get().appComponent.loginPresenter().apply {
            // A dynamic proxy stands in for the login view, recording the name of every method the
            // presenter calls and returning null; access to the list is synchronized in case the
            // presenter answers from another thread.
            setView(Proxy.newProxyInstance(LoginView::class.java.classLoader, arrayOf(LoginView::class.java)) { _, m, _ ->
                synchronized(shown) { shown += m.name }; null } as LoginView)
            onLoginClicked(email, "secret123")
        }
        // A call to navigateToHome marks the sign-in as finished.
        idleUntil { synchronized(shown) { "navigateToHome" in shown } }
        host.showTickets(false)
        idleUntil { host.findViewById<View>(R.id.ticketList) != null }
        return buy(email, delivery, host, party)
    }

    /** Who travels, whether they come back (a return the day after), and from when (tomorrow 10:00, or a time past: see buy). */
    data class Party(val adults: Int = 1, val children: Int = 0, val back: Boolean = false, val at: LocalDateTime = LocalDate.now().plusDays(1).atTime(10, 0))

    /**
     * As a signed-up customer, books a single from Paddington to Bristol with PlusBus at Bristol and pays it: by card on the
     * app's review-and-pay over [host], or else through the backend. A party travelling at a time past books the day before it
     * on the backend's clock, which goes back to the real time once it has paid.
     */
    fun buy(email: String, delivery: String? = null, host: BottomBarHostActivity? = null, party: Party = Party()): Pair<String, String> {
        /**
         * Every purchase begins with a backend login, so the token always belongs to this email.
         */
        token = call("train/customer/login", mapOf("username" to email, "password" to "secret123"))["access-token"] as String
        val past = party.at.isBefore(LocalDateTime.now())
        /**
         * For a time already past, the backend's clock is set to the day before, so the journey
         * can still be searched and booked.
         */
        if (past) call("clock", mapOf("now" to party.at.minusDays(1).toString()))
        /**
         * The return time, a day after the outward, is sent for singles too; only journey-type
         * decides whether a return is searched.
         */
        val found = call("Shopping/jalvitor", mapOf("origin-crs" to "PAD", "destination-crs" to "BRI", "journey-type" to if (party.back) "return" else "single",
            "adults" to party.adults, "children" to party.children, "outward-time" to "${party.at}",
            "return-time" to "${party.at.plusDays(1)}"))
        val journey = (found["outward"] as List<Map<String, Any?>>)[0]
        /**
         * Fare list and fare-type code follow the journey type: SOR among return fares, SDS among
         * single fares, both in standard class.
         */
        val fare = ((journey[if (party.back) "return-fares" else "single-fares"] as Map<String, Any?>)["standard-class"] as List<Map<String, Any?>>)
            .first { it["fare-type"] == if (party.back) "SOR" else "SDS" }
        /**
         * For a single the search has no return list, so the return leg id sent is null.
         */
        val locator = call("Booking/createbooking", mapOf("price-id_o" to fare["id"], "leg-solution-id_o" to journey["id"],
            "leg-solution-id_r" to (found["return"] as List<Map<String, Any?>>?)?.get(0)?.get("id"),
            "conversation-token" to found["conversation-token"]))["record-locator"] as String
        val detail = (call("train/basket", null, "GET")["basket-details"] as List<Map<String, Any?>>)[0]
        /**
         * The first optional item of the first basket entry is the add-on selected below, for as
         * many adults and children as the party has.
         */
        val bus = (detail["basket-optional-items"] as List<Map<String, Any?>>)[0]["additional-option"] as Map<String, Any?>
        /**
         * The trip id arrives as a Gson Double and goes into the path as an Int, so 42.0 becomes
         * 42.
         */
        call("train/basket/addons/" + ((detail["trip"] as Map<String, Any?>)["id"] as Double).toInt(), mapOf("additionalOptionSelections" to listOf(
            mapOf("id" to bus["code"], "directionType" to "O", "state" to "Selected", "numberOfAdults" to party.adults, "numberOfChildrens" to party.children))))
        delivery?.let { call("Booking/updateDeliveryOptions", mapOf("record-locator" to locator, "delivery-option-code" to it)) }
        /**
         * Without a host the backend buys the basket with a fixed nonce; with a host the app's
         * review-and-pay takes the card number given.
         */
        if (host == null) call("train/basket/purchase", mapOf("nonce" to "tok_visa"))
        else payByCard(reviewAndPay(host, locator, found["conversation-token"] as String), "4111111111111111")
        if (past) {
            // On the app path the confirmation must show before the clock goes back; an empty body
            // then resets the backend's clock.
            host?.let { idleUntil { fragments(it.supportFragmentManager).any { f -> f is RalriLinConfirmationFragment } } }
            call("clock", mapOf<String, Any>())
        }
        return locator to found["conversation-token"] as String
    }

    /** The app's review-and-pay of the booking [locator] (of the search [conversation]), shown over [host]; with [newCard] its new card's form, else the account's saved cards. */
    fun reviewAndPay(host: BottomBarHostActivity, locator: Any?, conversation: String, newCard: Boolean = true): ReviewAndPayCardSelectionSilverFragment {
        // post returns the raw response, so it is read as the full BasketInfoResultNew wrapper and
        // its data taken.
        val basket = Gson().fromJson(post("Booking/retrievebooking", mapOf("booking-record-locator" to locator)), BasketInfoResultNew::class.java).data!!.basketResult
        // the pre-authorisation comes from the review step before; this screen only hands it on
        val pay = ReviewAndPayCardSelectionSilverFragment.newInstance(basket, conversation, Gson().fromJson("{}", CheckoutRequest2::class.java), newCard)
        host.addFragment(pay)
        // One idle lets the fragment build its view before the caller fills in the form.
        shadowOf(Looper.getMainLooper()).idle()
        return pay
    }

    /** Pays with a new card of that number on review-and-pay. */
    fun payByCard(pay: ReviewAndPayCardSelectionSilverFragment, number: String) {
        with(pay.getBinding().cardForm) {
            cardNumberInput.setText(number)
            expiryDateInput.setText("12/30")
            securityCodeInput.setText("123")
            cardholderNameInput.setText("Ann Example")
        }
        // The billing address is set on the fragment directly rather than entered in a form.
        pay.billingAddress.value = Address(postCode = "BS1 6QF", addressLineOne = "1 Temple Gate", town = "Bristol", countryCode = "GB")
        pay.getBinding().payNowButton.performClick()
    }

    /** The confirmation of the app's payment opens its my-tickets page by its labelled button; the wallet's rows once the list has drawn. */
    fun walletRows(host: BottomBarHostActivity): List<View> {
        // Waits for the confirmation, then for its button to be enabled with a non-empty label,
        // since the label arrives after the fragment shows.
        idleUntil { fragments(host.supportFragmentManager).any { it is RalriLinConfirmationFragment } }
        val confirmation = host.shown<RalriLinConfirmationFragment>()
        idleUntil { confirmation.view?.findViewById<View>(R.id.btnAction)?.isEnabled == true && confirmation.requireView().findViewById<TextView>(R.id.btnActionText).text.isNotEmpty() }
        assertTrue(confirmation.requireView().findViewById<TextView>(R.id.btnActionText).text.isNotEmpty())
        confirmation.requireView().findViewById<View>(R.id.btnAction).performClick()
        var list: RecyclerView? = null
        // The list is looked up inside the poll because its view exists only once the tickets tab
        // is open; the wait ends when the adapter holds more than two items.
        idleUntil { list = host.findViewById(R.id.ticketList); (list?.adapter?.itemCount ?: 0) > 2 }
        assertTrue(fragments(host.supportFragmentManager).none { it is RalriLinConfirmationFragment })
        // Exact specs of 1080 by 1920 lay out only the rows that fit that screen, and only those
        // are returned.
        list!!.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list!!.layout(0, 0, 1080, 1920)
        return (0 until list!!.childCount).map { list!!.getChildAt(it) }
    }

    /** Taps the row of ticket details drawn by [layout], once the post-sales answer has added it; the row. */
    fun tapRow(details: Activity, layout: Int): View {
        val list = details.findViewById<RecyclerView>(R.id.rvTicketDetails)
        // Matches rows by view type, which this list's adapter sets to the row's layout id;
        // rows(list) runs before the children are read on each poll.
        val row = { rows(list); (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.firstOrNull { it.itemViewType == layout } }
        idleUntil { row() != null }
        return row()!!.itemView.apply { findViewById<View>(R.id.loading_frame).performClick() }
    }

    /** An after-sale flow's review-and-pay paid by card; its confirmation's button ends the flow, whose result goes back through ticket details to the wallet. */
    fun payAndHandBack(flow: FragmentActivity, details: Activity, host: Activity) {
        payByCard(flow.shown(), "4111111111111111")
        // Waits on the newest confirmation in the flow, as the flow may hold more than one.
        idleUntil { fragments(flow.supportFragmentManager).filterIsInstance<RalriLinConfirmationFragment>().lastOrNull()?.view?.findViewById<View>(R.id.btnAction)?.isEnabled == true }
        flow.shown<RalriLinConfirmationFragment>().requireView().findViewById<View>(R.id.btnAction).performClick()
        assertTrue(flow.isFinishing)
        // Results go back by hand, flow to details and then details to host, each paired with the
        // intent that started it; details' result is read only after it has received the flow's,
        // so the order matters.
        shadowOf(details).receiveResult(flow.intent, shadowOf(flow).resultCode, shadowOf(flow).resultIntent)
        shadowOf(host).receiveResult(details.intent, shadowOf(details).resultCode, shadowOf(details).resultIntent)
    }

    /**
     * Takes the next intent started from an activity, fails unless it targets type, then builds
     * and starts that activity and idles the looper once.
     */
    fun <T : Activity> open(from: Activity, type: Class<T>): T {
        val next = shadowOf(from).nextStartedActivity
        assertEquals(type.name, next?.component?.className)
        return Robolectric.buildActivity(type, next).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }
}
