package com.selridex.start

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import app.payment4.CardinalChallengeDialog
import org.robolectric.shadows.ShadowDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import app.account2.Address
import app.booking.model.EvoucherListResponse
import app.booking.model3.JourneyExtrasResponse
import app.payment.wallet.SelvoDorView
import app.ralrilin.confirmation.RalriLinConfirmationFragment
import app.revieworder.SeatSelectionFragment
import app.revieworder.SharedDataStore
import com.firstgreatwestern.R
import com.google.android.gms.wallet.PaymentsClient
import com.google.gson.Gson
import com.selridex.app.App
import com.selridex.app.model.selvodor.Fare
import com.selridex.app.model.selvodor.TicketService
import com.selridex.main.controller.BottomBarHostActivity
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.payment_flow.AddressAdapter
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.payment_flow.AddressBottomSheetFragment
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.payment_flow.ReviewAndPayCardSelectionSilverFragment
import com.selridex.main.tabs.tickets.rail.screens.vellatia.controller.VellaTiaActivity
import java.lang.reflect.Proxy
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The end of the purchase path against the backend: the bike spaces chosen on the bike screen go
 * with the booking that the seats-and-extras step makes, and a card payment on review-and-pay
 * reaches the order confirmation.
 */
@Suppress("UNCHECKED_CAST")
class PurchaseEndTest : BackendAppTest() {
    companion object {
        val hostCalls = mutableListOf<String>()
    }

    /** The selection screen that hosts the seats-and-extras step: it notes what the step asks of it. */
    class ExtrasHost : Fragment(), SelvoDorView by (Proxy.newProxyInstance(SelvoDorView::class.java.classLoader,
        arrayOf(SelvoDorView::class.java)) { _, m, _ -> hostCalls += m.name; null } as SelvoDorView)

    private fun post(path: String, body: Any?, method: String = "POST", token: String? = null): String =
        WalletCustomer().also { it.token = token }.post(path, body, method)

    private fun data(json: String) = Gson().fromJson(json, Map::class.java)["data"] as Map<String, Any?>

    /** A flexible single from Paddington to Bristol tomorrow morning: the journey, its fare and the search's token. */
    private fun search(): Triple<String, String, String> {
        val found = data(post("Shopping/jalvitor", mapOf("origin-crs" to "PAD", "destination-crs" to "BRI", "journey-type" to "single",
            "adults" to 1, "outward-time" to "${LocalDate.now().plusDays(1)}T10:00:00")))
        val journey = (found["outward"] as List<Map<String, Any?>>)[0]
        val fare = ((journey["single-fares"] as Map<String, Any?>)["standard-class"] as List<Map<String, Any?>>).first { it["fare-type"] == "SDS" }
        return Triple(journey["id"] as String, fare["id"] as String, found["conversation-token"] as String)
    }

    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun theChosenBikeSpaceGoesWithTheBooking() {
        val (journey, fare, token) = search()
        App.instance.dataHolder.outboundTicketService = TicketService(id = journey, conversationToken = token)
        App.instance.dataHolder.journeyExtrasData = Gson().fromJson(post("Shopping/journeyextras",
            mapOf("conversation-token" to token, "leg-Solution-ID_O" to journey, "price-ID_O" to fare)), JourneyExtrasResponse::class.java)
        val activity = Robolectric.buildActivity(BottomBarHostActivity::class.java).setup().get()
        val host = ExtrasHost()
        activity.supportFragmentManager.beginTransaction().add(host, "extras").commitNow()
        val extras = SeatSelectionFragment().apply {
            arguments = Bundle().apply { putString("arg_journey_params", "single"); putParcelable("arg_outbound_fare_class", Fare(id = fare)) }
        }
        host.childFragmentManager.beginTransaction().add(extras, "seats").commitNow()

        // the bike row opens the bike screen; one space is reserved there
        extras.showStepCount(1)
        val bikes = Robolectric.buildActivity(VellaTiaActivity::class.java, shadowOf(activity).nextStartedActivityForResult.intent).setup().get()
        // offline, the space is not reserved: the screen stays and says why
        bikes.findViewById<View>(R.id.btnAction).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!bikes.isFinishing && bikes.getString(R.string.network_no_connection) in texts(bikes.window.decorView))
        val network = bikes.getSystemService(ConnectivityManager::class.java)
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        bikes.findViewById<View>(R.id.btnAction).performClick()

        extras.requireView().findViewById<View>(R.id.ly_btn).performClick()
        idleUntil { "showOrderSummary" in hostCalls || "showBasketError" in hostCalls }
        assertTrue(hostCalls.toString(), "showOrderSummary" in hostCalls)
        // the booking holds the bike space on its outward trip
        val basket = post("train/basket", null, "GET")
        assertTrue(SharedDataStore.getData("Bike").toString() + basket, basket.contains("\"places-reserved\":1"))
    }

    /** Review-and-pay, under the bottom bar, of a booking of the flexible single made by the customer signed in with [customer] (or a guest). */
    private fun reviewAndPay(customer: String? = null, newCard: Boolean = true): ReviewAndPayCardSelectionSilverFragment {
        val (journey, fare, token) = search()
        val locator = data(post("Booking/createbooking", mapOf("price-id_o" to fare, "leg-solution-id_o" to journey, "conversation-token" to token), token = customer))["record-locator"]
        return WalletCustomer().also { it.token = customer }.reviewAndPay(Robolectric.buildActivity(BottomBarHostActivity::class.java).setup().get(), locator, token, newCard)
    }

    private var customer: String? = null

    /** Review-and-pay of a signed-in customer's booking, its review rows laid out: the Google Pay button. */
    private fun googlePayButton(): Pair<ReviewAndPayCardSelectionSilverFragment, View> {
        signIn()
        customer = data(post("train/customer/login", mapOf("username" to "pat@example.org", "password" to "secret123")))["access-token"] as String
        val pay = reviewAndPay(customer)
        val rows = pay.requireView().findViewById<RecyclerView>(R.id.reviewOrderRecycler).apply { measure(0, 0); layout(0, 0, 1080, 8000) }
        idleUntil { rows.findViewById<View>(R.id.googlePayButton)?.isEnabled == true }
        return pay to rows.findViewById(R.id.googlePayButton)
    }

    @Test
    fun aCardPaymentReachesTheOrderConfirmation() {
        val pay = reviewAndPay()
        WalletCustomer().payByCard(pay, "4111111111111111")

        idleUntil { pay.parentFragmentManager.fragments.any { it is RalriLinConfirmationFragment } }
        assertTrue(pay.parentFragmentManager.fragments.toString(), pay.parentFragmentManager.fragments.any { it is RalriLinConfirmationFragment })
    }

    @Test
    fun aChallengedCardPaysOnlyWithItsIssuersPasscode() {
        // the issuer asks a challenge of this card (the backend's card_challenges.csv): a wrong passcode declines, the right one pays
        for ((passcode, paid) in listOf("0000" to false, "1234" to true)) {
            val pay = reviewAndPay()
            val before = ShadowDialog.getLatestDialog()
            WalletCustomer().payByCard(pay, "4000000000001091")
            idleUntil { ShadowDialog.getLatestDialog().let { it !== before && it is CardinalChallengeDialog } }
            val challenge = ShadowDialog.getLatestDialog() as CardinalChallengeDialog
            (find(challenge.window!!.decorView) { it is EditText } as EditText).setText(passcode)
            find(challenge.window!!.decorView) { it is Button && it.text == "Submit" }!!.performClick()

            idleUntil { pay.parentFragmentManager.fragments.any { it is RalriLinConfirmationFragment } || ShadowDialog.getLatestDialog() !== challenge }
            assertEquals(paid, pay.parentFragmentManager.fragments.any { it is RalriLinConfirmationFragment })
            if (!paid) assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Payment get Failure."))
        }
    }

    @Test
    fun theAccountsSavedCardIsOfferedByItsLastDigits() {
        signIn()
        customer = data(post("train/customer/login", mapOf("username" to "pat@example.org", "password" to "secret123")))["access-token"] as String
        // a purchase by a new card with its save box ticked saves the card for the next purchases
        val first = reviewAndPay(customer)
        first.getBinding().cardDetails.saveCardCheckBox.isChecked = true
        WalletCustomer().payByCard(first, "5555555555554444")
        idleUntil { first.parentFragmentManager.fragments.any { it is RalriLinConfirmationFragment } }
        val pay = reviewAndPay(customer, newCard = false)
        val cards = pay.getBinding().cardsRecyclerView
        idleUntil { cards.isShown && (cards.adapter?.itemCount ?: 0) > 0 }
        assertEquals(listOf("**** **** **** 4444"), rows(cards).map { it.split("|").first { t -> t.startsWith("****") } })
        // its row shows the expiry and holder's name that the card was saved with
        assertTrue(rows(cards).single().let { "Expiry date: 12/30" in it && "Ann Example" in it })
        cards.getChildAt(0).performClick()
        // a £5.50 e-voucher added and ticked takes its value off the total to pay
        val review = pay.requireView().findViewById<RecyclerView>(R.id.reviewOrderRecycler)
        fun laidOut() = review.apply { measure(0, 0); layout(0, 0, 1080, 8000) }
        laidOut().findViewById<EditText>(R.id.et_vouchers).setText("EV2000-1357")
        review.findViewById<EditText>(R.id.et_add_pin).setText("8765")
        review.findViewById<View>(R.id.btnRedeem).performClick()
        idleUntil { (laidOut().findViewById<RecyclerView>(R.id.rv_vouchers)?.childCount ?: 0) > 0 }
        review.findViewById<RecyclerView>(R.id.rv_vouchers).getChildAt(0).findViewById<CompoundButton>(R.id.checkboximage).isChecked = true
        val due = pay.basketResult!!.amountToBePaid - 550
        assertEquals(pay.formatPrice1(due.toDouble()), pay.getBinding().totalPriceText.text.toString())
        // with that card picked, Pay pays the booking with it: the confirmation's booking costs what is left
        pay.billingAddress.value = Address(postCode = "BS1 6QF", addressLineOne = "1 Temple Gate", town = "Bristol", countryCode = "GB")
        pay.getBinding().payNowButton.performClick()
        idleUntil { pay.parentFragmentManager.fragments.any { it is RalriLinConfirmationFragment } }
        val booking = data(post("Booking/retrievebooking", mapOf("booking-record-locator" to pay.basketResult!!.recordLocator), token = customer))["basket-result"] as Map<String, Any?>
        assertEquals(true, booking["is-booking-confirmed"])
        assertEquals(due.toDouble(), (booking["review-and-buy-basket-details"] as Map<String, Any?>)["total-cost"])
    }

    @Test
    fun aTickedVoucherTakesItsWholeValueOffTheTotalToPay() {
        val pay = reviewAndPay()
        // a ticked £19.99 e-voucher takes 1999 pence off the total to pay
        pay.basketResult!!.voucherListSelect = arrayListOf(EvoucherListResponse.Evoucher(price = EvoucherListResponse.Price(19.99), isSelected = true))
        pay.onSelectVoucher()
        assertEquals(pay.formatPrice1((pay.basketResult!!.amountToBePaid - 1999).toDouble()), pay.getBinding().totalPriceText.text.toString())
    }

    @Test
    fun aDeclinedCardAndAnIncompleteCardFormDoNotPay() {
        // a card number failing its check digit: the card's issuer declines it, and the booking stays unpaid
        val pay = reviewAndPay()
        WalletCustomer().payByCard(pay, "4111111111111112")
        val declined = { ShadowDialog.getLatestDialog()?.window?.decorView?.let { "Card Tokenization Failed" in texts(it) } == true }
        idleUntil(declined)
        assertTrue(declined())
        assertFalse(pay.parentFragmentManager.fragments.any { it is RalriLinConfirmationFragment })
        val booking = data(post("Booking/retrievebooking", mapOf("booking-record-locator" to pay.basketResult!!.recordLocator)))
        assertEquals(false, (booking["basket-result"] as Map<String, Any?>)["is-booking-confirmed"])
        // an expired card and a holder's name left empty are refused on the form
        with(pay.getBinding().cardForm) {
            cardNumberInput.setText("4111111111111111")
            expiryDateInput.setText("01/20")
            cardholderNameInput.setText("")
        }
        pay.getBinding().payNowButton.performClick()
        assertEquals(listOf(null, "Invalid expiry date. Please enter in MM/YY format.", "Invalid cardholder name. Please enter a valid name."),
            with(pay.getBinding().cardForm) { listOf(cardNumberInputLayout.error, expiryDateInputLayout.error, cardholderNameInputLayout.error).map { it?.toString() } })
        assertFalse(pay.parentFragmentManager.fragments.any { it is RalriLinConfirmationFragment })
    }

    @Test
    fun aSavedAddressesSheetThatTheSystemRecreatesWithoutItsActionsCloses() {
        val (journey, fare, token) = search()
        val locator = data(post("Booking/createbooking", mapOf("price-id_o" to fare, "leg-solution-id_o" to journey, "conversation-token" to token)))["record-locator"]
        val controller = Robolectric.buildActivity(BottomBarHostActivity::class.java).setup()
        val pay = WalletCustomer().reviewAndPay(controller.get(), locator, token)
        pay.savedAddressAdded(listOf(Address(id = "1", postCode = "BS1 6QF", addressLineOne = "1 Temple Gate", town = "Bristol", countryCode = "GB")))
        val cards = pay.getBinding().addressList.apply { measure(0, 0); layout(0, 0, 1080, 800) }
        (cards.findViewHolderForAdapterPosition(0) as AddressAdapter.AddressViewHolder).binding.moreIcon.performClick()
        idleUntil { fragments(controller.get().supportFragmentManager).any { it is AddressBottomSheetFragment } }
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fragments(controller.get().supportFragmentManager).none { it is AddressBottomSheetFragment })
    }

    private fun find(v: View, match: (View) -> Boolean): View? =
        if (match(v)) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), match) } }

    @Test
    fun aGooglePayPaymentReachesTheOrderConfirmation() {
        val (pay, button) = googlePayButton()
        assertTrue(button.isEnabled)
        button.performClick()

        idleUntil { pay.parentFragmentManager.fragments.any { it is RalriLinConfirmationFragment } }
        assertTrue(pay.parentFragmentManager.fragments.toString(), pay.parentFragmentManager.fragments.any { it is RalriLinConfirmationFragment })
        // the backend took the payment: the booking is confirmed
        val booking = data(post("Booking/retrievebooking", mapOf("booking-record-locator" to pay.basketResult!!.recordLocator), token = customer))
        assertEquals(true, (booking["basket-result"] as Map<String, Any?>)["is-booking-confirmed"])
    }

    @Test
    fun withoutGooglePayOnTheDeviceItsButtonStaysOff() {
        PaymentsClient.setReadyToPay(false)
        try {
            val (_, button) = googlePayButton()
            assertFalse(button.isEnabled)
        } finally {
            PaymentsClient.setReadyToPay(true)
        }
    }
}
