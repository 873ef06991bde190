/*
 * Turns a Google Pay result into the next checkout step for the card selection fragment. Error and
 * cancel results restore back navigation and track an abandoned payment. A success disables
 * payment, works out what is left to pay after the selected vouchers, builds a CheckoutRequest
 * from the basket and fragment fields, and passes it to the presenter unless the hold-time check
 * fails.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp

import app.checkout.BillingAddress
import app.checkout.CheckoutRequest
import app.checkout.SelvoDorItem
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.payment_flow.ReviewAndPayCardSelectionSilverFragment
import payment.GooglePayResult
import payment.GooglePayResult.GooglePayCancelResult
import payment.GooglePayResult.GooglePayErrorResult
import payment.GooglePayResult.GooglePaySuccessResult
import payment.GooglePayResultListener
import kotlin.math.roundToInt

class GooglePayCallback(private val fragment: ReviewAndPayCardSelectionSilverFragment) : GooglePayResultListener {
    override fun onResult(googlePayResult: GooglePayResult) {
        if (googlePayResult is GooglePayErrorResult) {
            val error = googlePayResult.error.message
            fragment.enableBackPress()
            fragment.trackPaymentEvent("Payment abandoned")
        } else if (googlePayResult is GooglePayCancelResult) {
            fragment.enableBackPress()
            fragment.trackPaymentEvent("Payment abandoned")
        } else if (googlePayResult is GooglePaySuccessResult) {
            // Payment is disabled before checkout is built so a second payment cannot start.
            fragment.presenter.setPaymentEnabled(false)


            val list = fragment.basketResult?.voucherListSelect?.filter {
                it.isSelected
            } ?: emptyList()

            val selectedSeasons = list.takeIf { it.isNotEmpty() }

            // Voucher prices are in major units and are converted to minor units one by one before
            // summing: 10.00 and 20.00 give 1000 + 2000 = 3000.
            val selectedSeasonsPrice =
                selectedSeasons?.fold(0) { acc, evoucher -> acc + (evoucher.price.amount * 100).roundToInt() }

            // amountToBePaid is in minor units, so 2500 - 3000 = -500, which the clamp below turns
            // into 0.
            val finalPrice = (fragment.basketResult?.amountToBePaid
                ?: 0) - (selectedSeasonsPrice ?: 0)

            val price = finalPrice.coerceAtLeast(0)


            val finalPriceString = if (price==0) "0" else fragment.formatPrice(price)

            fragment.onGooglePaySuccess()

            with(fragment) {
                // The order id is taken from the first trip with !!, so a missing basket or basket
                // details throws here.
                CheckoutRequest(
                    orderId = basketResult?.reviewAndBuyBasketDetails!!.tripList[0].orderId,
                    nounce = googlePayResult.paymentData.token,
                    totalAmount = basketResult?.amountToBePaid?.let { formatPrice(it) }.let {
                        var value = 0.0
                        it?.let {
                            value = (it.toDouble())
                        }
                        value
                    },
                    conversationToken = conversationToken,
                    checkoutRequestRavelin = ravelinPreRequestCheckout,
                    recordLocatorId = "${basketResult?.recordLocator}",
                    typeOfPayment = "GooglePay",
                    remainingAmount = finalPriceString?.toDouble() ?: 0.0,
                    billingAddress = BillingAddress(),
                    vouchers =   if (selectedSeasons.isNullOrEmpty()) null else selectedSeasons.let {
                        var remainingBalance = (basketResult?.amountToBePaid?.let { it.toDouble()/100 } ?: 0.0)

                        // Each voucher is applied in list order for no more than is still owed:
                        // with 25.0 owed, 10.00 and 20.00 are sent as "10.00" and "15.00".
                        selectedSeasons.map { seasonTicketElement ->
                            val amount = if(remainingBalance>=seasonTicketElement.price.amount) seasonTicketElement.price.amount else remainingBalance

                            remainingBalance -= amount
                            if (remainingBalance < 0) remainingBalance = 0.0

                            SelvoDorItem(seasonTicketElement.pin, seasonTicketElement.code, "%.2f".format(amount))
                        }
                    },
                    deliveryOption = getDeliveryType()
                )
            }.also {

                // When checkHoldTime returns true, the built request is not sent. The fragment
                // shows its alert and goes back instead.
                if (fragment.checkHoldTime()) {
                    fragment.showAlertAndGoBack()
                } else {
                    fragment.presenter.checkout(it)
                }
                fragment.presenter.setPaymentEnabled(false)
            }

        }
    }
}
