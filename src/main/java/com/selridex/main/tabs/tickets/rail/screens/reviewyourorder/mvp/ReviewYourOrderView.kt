/*
 * Defines the contract between the review-your-order presenter and the screen that shows it. The
 * presenter and handlers such as AdapterDataProvider and the voucher handlers call these methods
 * to push results to the screen. Those results cover booking, voucher, checkout, saved-address and
 * saved-card data. The same calls switch loading and error states and open further screens,
 * usually with an item position and the basket. Methods with empty default bodies, such as the
 * voucher clicks, showToolbar and showError, need no override.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp

import app.booking.model.AddVoucherResponse
import app.booking.model.CancelBookingResponse
import app.booking.model.EvoucherListResponse
import app.booking.model.UpdateBookingResponse
import app.booking.model3.CoachList
import com.selridex.app.model.paymentcards.EnrollPaymentCardResponse
import com.selridex.app.model.selvodor.TicketAndReservationData
import com.selridex.app.model.selvodor.TicketService
import com.selridex.app.provider.model.FareClassType
import app.styles.BaseView
import app.ticketdetails.TicketDetailsViewData
import app.account2.Address
import app.account2.UserData
import app.checkout.CheckoutResponse
import app.reviewyourorder.EVoucherStatus
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews.BasketTicketView
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model.PaymentMethod
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseRequestModel
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseResultModel
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketData
import payment.card.CardData
import rail.booking.BasketResult
import ui.list.ExpandableGroup

import retrofit2.Response

interface ReviewYourOrderView : BaseView {

    fun onElviRiaClicked(orderId: String)

    fun cancelBookingResponse(response: CancelBookingResponse)

    fun updateBookingResponse(response: UpdateBookingResponse)

    fun retrieveBookingResponse(result: BasketResult)

    /**
     * AdapterDataProvider calls this once per build with the items chosen for the current journey
     * type.
     */
    fun setAdapterViewData(items: List<TicketDetailsViewData>)

    fun showLoading(isLoading: Boolean)

    fun showLoadingOverlay(isLoading: Boolean)

    fun callRetrieveApi()

    fun startWebsite(
        pageId: String
    )

    fun onSavedCardsRetrieve(cards: MutableList<CardData>)

    fun onCreatePaymentNonceResponse(nonce: String)

    /**
     * onResult has the same type as the callback through which AddVoucherResponseHandler and
     * AddVoucherErrorHandler report SUCCESS or FAILED.
     */
    fun onAddeVoucherClicked(voucher: String, pin: String, onResult: (EVoucherStatus) -> Unit) {}

    fun onSelectVoucher() {}

    fun ondeleteeVoucherClicked(value: String?) {}

    fun onminimizeVoucherClicked() {}

    fun showDialog(title: String, message: String)

    /**
     * Despite its name, this is a callback that receives the voucher list, with the same element
     * type that AdapterDataProvider forwards into BuilderData.
     */
    fun getVoucherApiResponse(
        vouchers: ArrayList<EvoucherListResponse.Evoucher>
    )

    /**
     * The body arrives only when the call succeeded with statusCode 200; both voucher handlers
     * pass null for every failure.
     */
    fun addVoucherApiResponse(response: AddVoucherResponse?)

    fun onVellaTiaClicked()

    fun onCaltaRenClicked()

    fun onCaltaRenRemoveClicked()

    fun onTravelcardClicked()

    fun navigateToCalreNia(
        coachList: CoachList,
        itemPosition: Int,
        ticketDetails: TicketDetailsViewData.JourneyDescriptionViewData,
        fareClassType: FareClassType
    )
    /**
     * basketData is nullable here and in the other navigate methods, while navigateToElviRia
     * requires a non-null BasketResult.
     */
    fun navigateToSeatReservation(itemPosition: Int, basketData: BasketData?)
    fun navigateToTravelCards(
        itemPosition: Int,
        basketData: BasketData?,
        groups: List<ExpandableGroup>?
    )

    fun navigateToVellaTia(
        itemPosition: Int,
        basketData: BasketData?,
        outwardTickets: TicketAndReservationData
    )

    fun navigateToPaymentCardsBottomSheetFragment(request: PurchaseRequestModel?)

    fun navigateToPaymentCardsFragment()

    fun navigateToPaymentsWebView(
        request: PurchaseRequestModel?,
        agreement: EnrollPaymentCardResponse.EnrollAgreement?,
        rememberCard: Boolean,
        reviewOrderRefreshRequestCode: Int
    )

    fun navigateToLogin()

    fun navigateToRegistration()

    fun navigateToCaltaRen(
        itemPosition: Int,
        basketData: BasketData?
    )

    fun navigateToElviRia(
        itemPosition: Int,
        basketResult: BasketResult
    )

    fun navigateToConfirmationScreen(
        item: BasketTicketView.Item,
        purchaseResultModel: PurchaseResultModel,
        isRttAnyTicket: Boolean,
        paymentMethod: PaymentMethod

    )

    fun generateTokenForPayment(clientToken: String)
    fun navigateToServiceInfoActivity(ticketService: TicketService)

    fun showToolbar(show: Boolean) {}

    fun navigateToTicketInfoActivity(activeTicketBookingId: String) {}

    fun showError() {}
    /**
     * It takes the raw Retrofit Response, so the implementation reads the HTTP status and body
     * itself.
     */
    fun checkoutResponse(checkoutResponse: Response<CheckoutResponse>)
    fun checkoutResponseFail(message: String)
    fun showCojPaymentError()
    fun showStandardPaymentError()
    fun showServerError(title: String, message: String, buttonText: String)
    fun savedAddressData(data: UserData?)
    fun savedAddressUpdated(result: List<Address>)
    fun savedAddressDeleted(result: List<Address>)
    fun savedAddressAdded(result: List<Address>)
    fun showPaymentCancelled()

}
