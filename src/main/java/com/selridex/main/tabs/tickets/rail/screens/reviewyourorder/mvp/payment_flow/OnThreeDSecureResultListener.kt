package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.payment_flow

import app.booking.model.EvoucherListResponse
import app.checkout.BillingAddress
import app.checkout.CheckoutRequest
import app.checkout.RavelinRequestDetails
import app.checkout.SelvoDorItem
import app.payment3.ThreeDSecureResult
import app.payment3.ThreeDSecureResultListener
import java.time.Instant

/**
 * Handles the 3DS result. Success builds a checkout request and submits it unless the hold time
 * has run out. Failure and cancel only re-enable back press and hide the loader.
 */
class OnThreeDSecureResultListener(private val fragment: ReviewAndPayCardSelectionSilverFragment) :
    ThreeDSecureResultListener {
    override fun onThreeDSecureResult(threeDSecureResult: ThreeDSecureResult) {
        when (threeDSecureResult) {
            is ThreeDSecureResult.ThreeDSecureSuccess -> {
                val nonce = threeDSecureResult.result.nonce.toString()
                println("✅ 3DS Authentication Successful.")
                fragment.showLoader()
                val ravelin = threeDSecureResult.result.ravelinDetails

                // True for any status starting with "authenticate". A null status gives false.
                val customerLiability =
                    ravelin.authenticationStatus?.let { it.startsWith("authenticate") } ?: false

                // True only for these three exact status strings. Any other value, or null, gives
                // false.
                val isFinalCall = ravelin.authenticationStatus == "authenticate_successful" || ravelin.authenticationStatus == "authenticate_failed" || ravelin.authenticationStatus == "challenge_required"
                val selectedVouchers: List<EvoucherListResponse.Evoucher> =
                    fragment.basketResult?.voucherListSelect?.filter { it.isSelected }
                        ?: emptyList()
                // An empty selection becomes null, so vouchersAppliedDetails is sent as null
                // rather than as an empty list.
                val vouchersToBeApplied = selectedVouchers.takeIf { it.isNotEmpty() }
                // Voucher values are turned into minor units, and toInt truncates toward zero. For
                // example, 2.50 becomes 250.
                val allVouchersPrice = vouchersToBeApplied?.sumOf { voucher ->
                    (voucher.price.amount * 100).toInt()
                }
                // amountToBePaid is in minor units. For example, 1500 - 1000 = 500. Vouchers worth
                // more than the basket give 0, never a negative amount.
                val remainingAmount =
                    ((fragment.basketResult?.amountToBePaid ?: 0) - (allVouchersPrice ?: 0)).coerceAtLeast(0)

                val finalPaymentValue =
                    if (remainingAmount == 0) "0" else fragment.formatPrice(remainingAmount)

                // Not successful: checkout is still sent, but without account or Ravelin details
                // and with isAdyen false. Successful but not authenticated: an error is shown and
                // nothing is submitted.
                if (ravelin.isSuccessful) {
                    if (ravelin.isAuthenticated) {
                        val dateString = fragment.basketResult?.bookingDate
                        // Instant.parse throws if bookingDate is null or not an ISO-8601 instant.
                        val instant = Instant.parse(dateString)
                        val epochMilli = instant.toEpochMilli() // Long
                        val epochSeconds = instant.epochSecond  // Long

                        val isSavePayment = fragment.getBinding().cardDetails.saveCardCheckBox.isChecked
                        val deliveryType = fragment.getDeliveryType()
                        val billingAddress = BillingAddress(
                            addressee = fragment.billingAddress.value?.addressee ?: "",
                            countryCode = fragment.billingAddress.value?.countryCode ?: "",
                            email = "",
                            nickName = "",
                            county = fragment.billingAddress.value?.county ?: "",
                            addressLineTwo = fragment.billingAddress.value?.addressLineTwo ?: "",
                            firstName = fragment.getUserFullData()?.firstName ?: "",
                            lastName = fragment.getUserFullData()?.lastName ?: "",
                            town = fragment.billingAddress.value?.town ?: "",
                            phoneNumber = fragment.getUserFullData()?.phoneNumber ?: "",
                            postCode = fragment.billingAddress.value?.postCode ?: "",
                            region = fragment.billingAddress.value?.region ?: "",
                            addressLineOne = fragment.billingAddress.value?.addressLineOne ?: ""
                        )
                        // Both timestamps are epoch milliseconds. The request time comes from the
                        // fragment and the response time is taken now.
                        val ravelinRequestDetails = RavelinRequestDetails(
                            deviceFingerPrint = null,
                            customerLiability = customerLiability,
                            isFinalCall = isFinalCall,
                            isCardDetailsValidate = true,
                            threeDSRequestTimeStamp = fragment.getStartTime(),
                            threeDSResponseTimeStamp = System.currentTimeMillis(),
                            isAdviceCodeGenerate = false,
                            transactionId = ravelin.transactionId.toString(),
                            isAuthenticated = ravelin.isAuthenticated,
                            deviceSessionId = ravelin.deviceSessionId.toString(),
                            riskScore = ravelin.riskScore.toString(),
                            riskRecommendation = ravelin.riskRecommendation.toString()
                        )

                        // This throws if basketResult or reviewAndBuyBasketDetails is null, or if
                        // tripList is empty, because of the !! and the [0].
                        val addressRequest = CheckoutRequest(
                            account = ravelin.authenticationId.toString(),
                            correlationId = "",
                            payAction = "Card",
                            ravelinDetails = ravelinRequestDetails,
                            totalCartAmount = fragment.basketResult?.let { fragment.formatPrice(it.amountToBePaid) }
                                ?.toDouble()
                                ?: 0.0,
                            nonce = nonce,
                            isAdyen = true,
                            finalPaymentValue = finalPaymentValue?.toDouble() ?: 0.0,
                            selectedOrderId = fragment.basketResult?.reviewAndBuyBasketDetails!!.tripList[0].orderId,
                            billingAddress = billingAddress,
                            isSavePayment = isSavePayment,
                            basketId = fragment.basketResult?.recordLocator.toString(),
                            conversationToken = fragment.conversationToken,
                            consumerJourneyId = fragment.ravelinPreRequestCheckout,
                            vouchersAppliedDetails = vouchersToBeApplied?.let {
                                // Vouchers are charged in list order against the basket total in
                                // major units. Each one takes the lower of its value and what is
                                // left. For example, a total of 15.00 with vouchers 10.00 and 8.00
                                // uses 10.00 and 5.00.
                                var remainingAmount =
                                    fragment.basketResult?.let { basket -> basket.amountToBePaid.toDouble() / 100 } ?: 0.0
                                it.map { voucher ->
                                    val amountUsed =
                                        if (remainingAmount >= voucher.price.amount) {
                                            voucher.price.amount
                                        } else {
                                            remainingAmount
                                        }
                                    remainingAmount -= amountUsed
                                    if (remainingAmount < 0.0) {
                                        remainingAmount = 0.0
                                    }
                                    // The amount used is always written with two decimals, so 5.0
                                    // becomes "5.00".
                                    SelvoDorItem(
                                        barcodeNumber = voucher.pin,
                                        serialNumber = voucher.code,
                                        totalAmount = "%.2f".format(amountUsed)
                                    )
                                }
                            },
                            deliveryAddress = deliveryType,
                        )
                        // The request is built first but thrown away when the hold time has
                        // expired.
                        val checkSessionTime = fragment.checkHoldTime()
                        if (checkSessionTime) {
                            fragment.showAlertAndGoBack()
                        } else {
                            fragment.presenter.checkout(addressRequest)
                        }
                    } else {
                        fragment.enableBackPress()
                        fragment.showErrorDialog("Payment get Failure.")
                    }
                } else {
                    val dateString = fragment.basketResult?.bookingDate
                    val instant = Instant.parse(dateString)
                    val epochMilli = instant.toEpochMilli() // Long
                    val epochSeconds = instant.epochSecond  // Long

                    val isSavePayment = fragment.getBinding().cardDetails.saveCardCheckBox.isChecked
                    val deliveryType = fragment.getDeliveryType()
                    val billingAddress = BillingAddress(
                        addressee = fragment.billingAddress.value?.addressee ?: "",
                        countryCode = fragment.billingAddress.value?.countryCode ?: "",
                        email = "",
                        nickName = "",
                        county = fragment.billingAddress.value?.county ?: "",
                        addressLineTwo = fragment.billingAddress.value?.addressLineTwo ?: "",
                        firstName = fragment.getUserFullData()?.firstName ?: "",
                        lastName = fragment.getUserFullData()?.lastName ?: "",
                        town = fragment.billingAddress.value?.town ?: "",
                        phoneNumber = fragment.getUserFullData()?.phoneNumber ?: "",
                        postCode = fragment.billingAddress.value?.postCode ?: "",
                        region = fragment.billingAddress.value?.region ?: "",
                        addressLineOne = fragment.billingAddress.value?.addressLineOne ?: ""
                    )

                    // Checkout without Ravelin details
                    val addressRequest = CheckoutRequest(
                        correlationId = "",
                        payAction = "Card",
                        totalCartAmount = fragment.basketResult?.let { fragment.formatPrice(it.amountToBePaid) }
                            ?.toDouble()
                            ?: 0.0,
                        nonce = nonce,
                        isAdyen = false,
                        finalPaymentValue = finalPaymentValue?.toDouble() ?: 0.0,
                        selectedOrderId = fragment.basketResult?.reviewAndBuyBasketDetails!!.tripList[0].orderId,
                        billingAddress = billingAddress,
                        isSavePayment = isSavePayment,
                        basketId = fragment.basketResult?.recordLocator.toString(),
                        conversationToken = fragment.conversationToken,
                        consumerJourneyId = fragment.ravelinPreRequestCheckout,
                        vouchersAppliedDetails = vouchersToBeApplied?.let {
                            // Same in-order voucher allocation as the authenticated branch.
                            var remainingAmount =
                                fragment.basketResult?.let { basket -> basket.amountToBePaid.toDouble() / 100 } ?: 0.0
                            it.map { voucher ->
                                val amountUsed =
                                    if (remainingAmount >= voucher.price.amount) {
                                        voucher.price.amount
                                    } else {
                                        remainingAmount
                                    }
                                remainingAmount -= amountUsed
                                if (remainingAmount < 0.0) {
                                    remainingAmount = 0.0
                                }
                                SelvoDorItem(
                                    barcodeNumber = voucher.pin,
                                    serialNumber = voucher.code,
                                    totalAmount = "%.2f".format(amountUsed)
                                )
                            }
                        },
                        deliveryAddress = deliveryType,
                    )
                    val checkSessionTime = fragment.checkHoldTime()
                    if (checkSessionTime) {
                        fragment.showAlertAndGoBack()
                    } else {
                        fragment.presenter.checkout(addressRequest)
                    }
                }
            }

            is ThreeDSecureResult.ThreeDSecureFailure -> {
                fragment.enableBackPress()
                fragment.hideLoader()
                println(" 3DS Authentication Failed: ${threeDSecureResult.throwable.message}")
            }

            is ThreeDSecureResult.ThreeDSecureCancelled -> {
                fragment.enableBackPress()
                fragment.hideLoader()
                println("⚠️ 3DS Authentication Cancelled by user")
            }
        }
    }
}
