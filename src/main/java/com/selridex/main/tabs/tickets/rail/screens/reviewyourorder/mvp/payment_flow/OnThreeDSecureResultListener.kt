/*
 * Turns the outcome of 3D Secure card authentication into a checkout call on the fragment's
 * presenter, or into UI recovery when authentication fails or is cancelled. On success it applies
 * the selected vouchers to fragment.basketResult and builds a billing address from
 * fragment.billingAddress and the user's data. It then creates one of two CheckoutRequests: with
 * Ravelin authentication details when ravelin.isSuccessful and isAuthenticated are both true, or
 * without them when isSuccessful is false. Before sending, fragment.checkHoldTime is consulted,
 * and when it returns true, showAlertAndGoBack runs instead of checkout.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.payment_flow

import app.booking.model.EvoucherListResponse
import app.checkout.BillingAddress
import app.checkout.CheckoutRequest
import app.checkout.RavelinRequestDetails
import app.checkout.SelvoDorItem
import app.payment3.ThreeDSecureResult
import app.payment3.ThreeDSecureResultListener
import java.time.Instant
import kotlin.math.roundToInt

class OnThreeDSecureResultListener(private val fragment: ReviewAndPayCardSelectionSilverFragment) :
    ThreeDSecureResultListener {
    /**
     * The success path reads basketResult, billingAddress, conversationToken,
     * ravelinPreRequestCheckout and getStartTime from the fragment, so these must be populated
     * before authentication finishes.
     */
    override fun onThreeDSecureResult(threeDSecureResult: ThreeDSecureResult) {
        when (threeDSecureResult) {
            is ThreeDSecureResult.ThreeDSecureSuccess -> {
                val nonce = threeDSecureResult.result.nonce.toString()
                println("✅ 3DS Authentication Successful.")
                fragment.showLoader()
                val ravelin = threeDSecureResult.result.ravelinDetails

                // True for a status starting with "authenticate", such as
                // "authenticate_successful" or "authenticate_failed". False for
                // "challenge_required" or a null status. The value is sent as has3DSecure.
                val customerLiability =
                    ravelin.authenticationStatus?.let { it.startsWith("authenticate") } ?: false

                // Sent as isCapture. It is true for exactly the three listed statuses and false
                // for any other status or null.
                val isFinalCall = ravelin.authenticationStatus == "authenticate_successful" || ravelin.authenticationStatus == "authenticate_failed" || ravelin.authenticationStatus == "challenge_required"
                // Falls back to an empty list when basketResult or its voucher list is null.
                val selectedVouchers: List<EvoucherListResponse.Evoucher> =
                    fragment.basketResult?.voucherListSelect?.filter { it.isSelected }
                        ?: emptyList()
                // Null when nothing is selected. This makes the voucher sum count as 0 and sends a
                // null vouchers field in the request.
                val vouchersToBeApplied = selectedVouchers.takeIf { it.isNotEmpty() }
                // Voucher values are turned into minor units, rounded to the nearest unit. For
                // example, 2.50 becomes 250.
                val allVouchersPrice = vouchersToBeApplied?.sumOf { voucher ->
                    (voucher.price.amount * 100).roundToInt()
                }
                // Subtracts the vouchers in minor units and floors the result at zero. For
                // example, amountToBePaid 1000 with vouchers of 2.50 and 10.00 gives 1000 - 1250 =
                // -250, which becomes 0.
                val remainingAmount =
                    ((fragment.basketResult?.amountToBePaid ?: 0) - (allVouchersPrice ?: 0)).coerceAtLeast(0)

                val finalPaymentValue =
                    if (remainingAmount == 0) "0" else fragment.formatPrice(remainingAmount)

                if (ravelin.isSuccessful) {
                    if (ravelin.isAuthenticated) {
                        val dateString = fragment.basketResult?.bookingDate
                        // bookingDate must be ISO-8601 instant text. A null or differently
                        // formatted value makes Instant.parse throw before any request is built.
                        val instant = Instant.parse(dateString)
                        val epochMilli = instant.toEpochMilli() // Long
                        val epochSeconds = instant.epochSecond  // Long

                        val isSavePayment = fragment.getBinding().cardDetails.saveCardCheckBox.isChecked
                        val deliveryType = fragment.getDeliveryType()
                        // Any field missing from the address or user data becomes an empty string.
                        // The alpha-3 and numeric country codes are always sent empty.
                        val billingAddress = BillingAddress(
                            company = fragment.billingAddress.value?.addressee ?: "",
                            countryCodeAlpha2 = fragment.billingAddress.value?.countryCode ?: "",
                            countryCodeAlpha3 = "",
                            countryCodeNumeric = "",
                            countryName = fragment.billingAddress.value?.county ?: "",
                            extendedAddress = fragment.billingAddress.value?.addressLineTwo ?: "",
                            firstName = fragment.getUserFullData()?.firstName ?: "",
                            lastName = fragment.getUserFullData()?.lastName ?: "",
                            locality = fragment.billingAddress.value?.town ?: "",
                            phoneNumber = fragment.getUserFullData()?.phoneNumber ?: "",
                            postalCode = fragment.billingAddress.value?.postCode ?: "",
                            region = fragment.billingAddress.value?.region ?: "",
                            streetAddress = fragment.billingAddress.value?.addressLineOne ?: ""
                        )
                        // deferredCapture is always true. liabilityShifted is true in this branch,
                        // since this branch is only reached when ravelin.isAuthenticated is true.
                        // The 3DS window runs from fragment.getStartTime() to the current time in
                        // milliseconds.
                        val ravelinRequestDetails = RavelinRequestDetails(
                            conversation_token = null,
                            has3DSecure = customerLiability,
                            isCapture = isFinalCall,
                            deferredCapture = true,
                            threeDSStartTime = fragment.getStartTime(),
                            threeDSEndTime = System.currentTimeMillis(),
                            isStateComplete = false,
                            ravelinReference = ravelin.transactionId.toString(),
                            liabilityShifted = ravelin.isAuthenticated,
                            sessionId = ravelin.deviceSessionId.toString(),
                            riskStatus = ravelin.riskScore.toString(),
                            riskReason = ravelin.riskRecommendation.toString()
                        )

                        // totalAmount is the full basket amount before vouchers, and
                        // remainingAmount is the amount after vouchers. orderId comes from the
                        // first trip: a null basketResult or reviewAndBuyBasketDetails throws at
                        // !!, and an empty tripList throws at index 0.
                        val addressRequest = CheckoutRequest(
                            threeDSAuthenticationId = ravelin.authenticationId.toString(),
                            deviceData = "",
                            typeOfPayment = "Card",
                            threeDS = ravelinRequestDetails,
                            totalAmount = fragment.basketResult?.let { fragment.formatPrice(it.amountToBePaid) }
                                ?.toDouble()
                                ?: 0.0,
                            nounce = nonce,
                            threeDSRequired = true,
                            remainingAmount = finalPaymentValue?.toDouble() ?: 0.0,
                            orderId = fragment.basketResult?.reviewAndBuyBasketDetails!!.tripList[0].orderId,
                            billingAddress = billingAddress,
                            saveCard = isSavePayment,
                            recordLocatorId = fragment.basketResult?.recordLocator.toString(),
                            conversationToken = fragment.conversationToken,
                            checkoutRequestRavelin = fragment.ravelinPreRequestCheckout,
                            vouchers = vouchersToBeApplied?.let {
                                // This var shadows the outer remainingAmount and works in major
                                // units, so changes here do not affect finalPaymentValue.
                                var remainingAmount =
                                    fragment.basketResult?.let { basket -> basket.amountToBePaid.toDouble() / 100 } ?: 0.0
                                // Vouchers are consumed in list order, each taking the smaller of
                                // its value and what is left. For example, a 10.00 basket with two
                                // 6.00 vouchers gives "6.00" and then "4.00".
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
                                        pin = voucher.pin,
                                        barcode = voucher.code,
                                        price = "%.2f".format(amountUsed)
                                    )
                                }
                            },
                            deliveryOption = deliveryType,
                        )
                        // When checkHoldTime returns true, the user is alerted and sent back, and
                        // no checkout request is sent.
                        val checkSessionTime = fragment.checkHoldTime()
                        if (checkSessionTime) {
                            fragment.showAlertAndGoBack()
                        } else {
                            fragment.presenter.checkout(addressRequest)
                        }
                    } else {
                        // Authentication completed without being authenticated, so back navigation
                        // is re-enabled and an error dialog is shown instead of a checkout.
                        fragment.enableBackPress()
                        fragment.showErrorDialog("Payment get Failure.")
                    }
                } else {
                    // Reached when ravelin.isSuccessful is false. It builds the same billing
                    // address and voucher split as the branch above, but omits the authentication
                    // id and Ravelin details and sets threeDSRequired to false. Edits to one
                    // branch usually need copying to the other.
                    val dateString = fragment.basketResult?.bookingDate
                    val instant = Instant.parse(dateString)
                    val epochMilli = instant.toEpochMilli() // Long
                    val epochSeconds = instant.epochSecond  // Long

                    val isSavePayment = fragment.getBinding().cardDetails.saveCardCheckBox.isChecked
                    val deliveryType = fragment.getDeliveryType()
                    val billingAddress = BillingAddress(
                        company = fragment.billingAddress.value?.addressee ?: "",
                        countryCodeAlpha2 = fragment.billingAddress.value?.countryCode ?: "",
                        countryCodeAlpha3 = "",
                        countryCodeNumeric = "",
                        countryName = fragment.billingAddress.value?.county ?: "",
                        extendedAddress = fragment.billingAddress.value?.addressLineTwo ?: "",
                        firstName = fragment.getUserFullData()?.firstName ?: "",
                        lastName = fragment.getUserFullData()?.lastName ?: "",
                        locality = fragment.billingAddress.value?.town ?: "",
                        phoneNumber = fragment.getUserFullData()?.phoneNumber ?: "",
                        postalCode = fragment.billingAddress.value?.postCode ?: "",
                        region = fragment.billingAddress.value?.region ?: "",
                        streetAddress = fragment.billingAddress.value?.addressLineOne ?: ""
                    )

                    // Checkout without Ravelin details
                    val addressRequest = CheckoutRequest(
                        deviceData = "",
                        typeOfPayment = "Card",
                        totalAmount = fragment.basketResult?.let { fragment.formatPrice(it.amountToBePaid) }
                            ?.toDouble()
                            ?: 0.0,
                        nounce = nonce,
                        threeDSRequired = false,
                        remainingAmount = finalPaymentValue?.toDouble() ?: 0.0,
                        orderId = fragment.basketResult?.reviewAndBuyBasketDetails!!.tripList[0].orderId,
                        billingAddress = billingAddress,
                        saveCard = isSavePayment,
                        recordLocatorId = fragment.basketResult?.recordLocator.toString(),
                        conversationToken = fragment.conversationToken,
                        checkoutRequestRavelin = fragment.ravelinPreRequestCheckout,
                        vouchers = vouchersToBeApplied?.let {
                            // Same in-order voucher allocation as in the authenticated branch,
                            // again shadowing the outer remainingAmount.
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
                                    pin = voucher.pin,
                                    barcode = voucher.code,
                                    price = "%.2f".format(amountUsed)
                                )
                            }
                        },
                        deliveryOption = deliveryType,
                    )
                    // The same hold-time check guards this checkout.
                    val checkSessionTime = fragment.checkHoldTime()
                    if (checkSessionTime) {
                        fragment.showAlertAndGoBack()
                    } else {
                        fragment.presenter.checkout(addressRequest)
                    }
                }
            }

            is ThreeDSecureResult.ThreeDSecureFailure -> {
                // No request is sent: back navigation is re-enabled, the loader is hidden, and the
                // failure message is printed to standard output.
                fragment.enableBackPress()
                fragment.hideLoader()
                println(" 3DS Authentication Failed: ${threeDSecureResult.throwable.message}")
            }

            is ThreeDSecureResult.ThreeDSecureCancelled -> {
                // Cancellation gets the same recovery as failure, with no checkout request.
                fragment.enableBackPress()
                fragment.hideLoader()
                println("⚠️ 3DS Authentication Cancelled by user")
            }
        }
    }
}
