package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.payment_flow

import app.account2.Address
import app.account2.UserData
import androidx.lifecycle.MutableLiveData
import rail.booking.BasketResult
import card.Card
import card.CardClient
import card.CardResult
import card.CardResultListener
import app.checkout.BillingAddress
import app.checkout.CheckoutRequest
import checkout.RavelinPreRequest
import app.checkout.RavelinRequestDetails
import app.checkout.SelvoDorItem
import com.selridex.app.controller.BackPressHandler
import com.selridex.app.controller.BaseFragment
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.ReviewYourOrderView
import app.ticketdetails.DebugToggle
import dialog.showAlertDialog
import java.time.Instant
import logging.Logger
import app.payment3.AuthRequestListener
import app.payment3.ThreeDSecureAdditionalInformation
import threedsecure.ThreeDSecureBillingAddress
import app.payment3.ThreeDSecureClient
import app.payment3.ThreeDSecureLauncher
import app.payment3.ThreeDSecureRequest
import threedsecure.ThreeDSecureResult

class ReviewAndPayCardSelectionSilverFragment : BaseFragment(), ReviewYourOrderView, BackPressHandler {
    var userFullData: UserData? = null
    var basketResult: BasketResult? = null
    var ravelinPreRequestCheckout: RavelinPreRequest? = null

    /*
    handle 3DS stuff
     */
    var startTime: Long = 0

    private val billingAddress = MutableLiveData<Address>()

    private lateinit var card: Card

    //Ravelin Confirm Charge
    lateinit var conversationToken: String
    private lateinit var cardClient: CardClient
    private lateinit var threeDSecureClient: ThreeDSecureClient
    private lateinit var threeDSecureLauncher: ThreeDSecureLauncher
    private fun startThreeDsFlow(nonce: String) {
        disableBackPress()
        showLoader()
        println("Starting 3DS flow")
        startTime = System.currentTimeMillis() // Capture request start time
        // Only the postal code of the billing address is sent with the 3DS request
        val postalAddress = if (billingAddress.value != null) {
            ThreeDSecureBillingAddress(postalCode = "${billingAddress.value!!.getPostCode()}")
        } else {
            ThreeDSecureBillingAddress()
        }
        val additionalInformation = ThreeDSecureAdditionalInformation(billingAddress = postalAddress)
        // Filter selected vouchers
        val selectedVouchers = basketResult?.getEvouchers()?.filter { it.isSelected() } ?: emptyList()
        // Calculate total discount (convert to pence and sum as Int)
        val discountPence = if (selectedVouchers.isNotEmpty()) {
            selectedVouchers.fold(0) { acc, voucher ->
                acc + (voucher.getPrice().getAmount() * 100).toInt() // e.g. 20.00 => 2000
            }
        } else null
        // Calculate net payable
        val total = basketResult?.getTotalCost() ?: 0
        val net = (total - (discountPence ?: 0)).coerceAtLeast(0)
        val totalPaid = if (net == 0) "0" else formatPrice(net)
        val threeDSecureRequest = ThreeDSecureRequest(
            nonce = nonce,
            amount = totalPaid,
            customerMobilePhoneNumber = "",
            billingAddress = postalAddress,
            additionalInformation = additionalInformation
        )
        println("Sending 3DS request to Braintree")
        threeDSecureClient.authenticate(
            requireContext(),
            threeDSecureRequest,
            object : AuthRequestListener {
                override fun onThreeDSecurePaymentAuthRequest(threeDSecureResult: ThreeDSecureResult) {
                    hideLoader()
                    if (threeDSecureResult is ThreeDSecureResult.ThreeDSecureChallengeRequired) {
                        println("3DS Challenge Required. Launching challenge screen.")
                        // Launch the challenge flow without resetting the startTime
                        try {
                            threeDSecureLauncher.launch(threeDSecureResult)
                        }catch (e:Exception){
                            enableBackPress()
                            showAlertDialog(requireContext(),"Some error occurred")
                            hideLoader()
                        }
                    } else if (threeDSecureResult is ThreeDSecureResult.ThreeDSecureSuccess) {
                        val nonce = threeDSecureResult.getNonce()
                        println("No 3DS Challenge Needed.")
                        val threeDSecureInfo = nonce.getThreeDSecureInfo()
                        if (threeDSecureInfo.isSuccessful()) {
                            if (threeDSecureInfo.isLiabilityShifted()) {
                                val dateTime = Instant.parse(basketResult?.getCreatedDateTime())
                                val epochMillis = dateTime.toEpochMilli()
                                val epochSeconds = dateTime.epochSecond
                                val isMarketingSubscribed = binding.marketingConsentLayout.marketingCheckBox.isChecked
                                val deliveryTypeValue = deliveryType
                                val address = billingAddress.value
                                val billingAddressObj = BillingAddress(
                                    addressLineOne = address?.getAddressee() ?: "",
                                    addressLineTwo = address?.getCountryCode() ?: "",
                                    addressLineThree = "",
                                    chargedBillingAddressId = "",
                                    cityRegional = address?.getCounty() ?: "",
                                    country = address?.getAddressLineTwo() ?: "",
                                    firstName = userFullData?.getFirstName() ?: "",
                                    lastName = userFullData?.getLastName() ?: "",
                                    townCity = address?.getTown() ?: "",
                                    phoneNumber = userFullData?.getPhoneNumber() ?: "",
                                    postCode = address?.getPostCode() ?: "",
                                    region = address?.getRegion() ?: "",
                                    serviceName = address?.getAddressLineOne() ?: "",
                                )
                                val relinerObj = RavelinRequestDetails(
                                    conversation_token = null,
                                    has3DSecure = true,
                                    isCapture = false,
                                    deferredCapture = true,
                                    threeDSStartTime = startTime,
                                    threeDSEndTime = System.currentTimeMillis(),
                                    isStateComplete = false,
                                    ravelinReference = threeDSecureInfo.getRavelinReference().toString(),
                                    liabilityShifted = threeDSecureInfo.isLiabilityShifted(),
                                    sessionId = threeDSecureInfo.getSessionId().toString(),
                                    riskStatus = threeDSecureInfo.getRiskStatus().toString(),
                                    riskReason = threeDSecureInfo.getRiskReason().toString()
                                )
                                val paymentDetailStuff = "${nonce.getDetails()}"
                                val total = basketResult?.getTotalCost()
                                val netPaid = totalPaid.toDouble()
                                val checkoutRequest = CheckoutRequest(
                                    orderReference = basketResult?.getBasketDetails()!!.getTripList()[0].getOrderId(),
                                    decisionId = threeDSecureInfo.getDecisionId().toString(),
                                    earlyFulfilmentReference = "",
                                    purchasePaymentType = "Card",
                                    _3DSecureResult = paymentDetailStuff,
                                    has3DSecure = true,
                                    totalAmountPaid = total?.let { formatPrice(it).toDouble() } ?: 0.0,
                                    conversationToken = conversationToken,
                                    ravelinPreRequest = ravelinPreRequestCheckout,
                                    ravelinRequestDetails = relinerObj,
                                    basketId = "${basketResult?.getBasketId()}",
                                    netAmountPaid = netPaid,
                                    isMarketingSubscribed = isMarketingSubscribed,
                                    chargedBillingAddressId = billingAddressObj,
                                    usedDCEVouchers = selectedVouchers.takeIf { it.isNotEmpty() }?.let { vouchers ->
                                        // Each voucher covers at most what is still left of the basket total
                                        var remaining = basketResult?.getTotalCost()?.let { it.toDouble() / 100 } ?: 0.0
                                        vouchers.map {
                                            var applied = it.getPrice().getAmount()
                                            if (!(remaining >= applied)) {
                                                applied = remaining
                                            }
                                            remaining -= applied
                                            if (remaining < 0.0) {
                                                remaining = 0.0
                                            }
                                            SelvoDorItem(
                                                pin = it.getPin(),
                                                barcode = it.getCode(),
                                                price = String.format("%.2f", applied)
                                            )
                                        }
                                    },
                                    deliveryType = deliveryTypeValue
                                )
                                if(checkHoldTime()){
                                    showAlertAndGoBack()
                                }
                                else {
                                    presenter.submitCheckout(checkoutRequest)
                                }
                            }else{
                                enableBackPress()
                                showErrorDialog("Payment get Failure.")
                            }
                        } else {
                            val dateTime = Instant.parse(basketResult?.getCreatedDateTime())
                            val epochMillis = dateTime.toEpochMilli()
                            val epochSeconds = dateTime.epochSecond
                            val isMarketingSubscribed = binding.marketingConsentLayout.marketingCheckBox.isChecked
                            val deliveryTypeValue = deliveryType
                            val address = billingAddress.value
                            val billingAddressObj = BillingAddress(
                                addressLineOne = address?.getAddressee() ?: "",
                                addressLineTwo = address?.getCountryCode() ?: "",
                                addressLineThree = "",
                                chargedBillingAddressId = "",
                                cityRegional = address?.getCounty() ?: "",
                                country = address?.getAddressLineTwo() ?: "",
                                firstName = userFullData?.getFirstName() ?: "",
                                lastName = userFullData?.getLastName() ?: "",
                                townCity = address?.getTown() ?: "",
                                phoneNumber = userFullData?.getPhoneNumber() ?: "",
                                postCode = address?.getPostCode() ?: "",
                                region = address?.getRegion() ?: "",
                                serviceName = address?.getAddressLineOne() ?: "",
                            )
                            val paymentDetailStuff = "${nonce.getDetails()}"
                            val total = basketResult?.getTotalCost()
                            val netPaid = totalPaid.toDouble()
                            val checkoutRequest = CheckoutRequest(
                                orderReference = basketResult?.getBasketDetails()!!.getTripList()[0].getOrderId(),
                                earlyFulfilmentReference = "",
                                purchasePaymentType = "Card",
                                _3DSecureResult = paymentDetailStuff,
                                has3DSecure = false,
                                totalAmountPaid = total?.let { formatPrice(it).toDouble() } ?: 0.0,
                                conversationToken = conversationToken,
                                ravelinPreRequest = ravelinPreRequestCheckout,
                                basketId = "${basketResult?.getBasketId()}",
                                netAmountPaid = netPaid,
                                isMarketingSubscribed = isMarketingSubscribed,
                                chargedBillingAddressId = billingAddressObj,
                                usedDCEVouchers = selectedVouchers.takeIf { it.isNotEmpty() }?.let { vouchers ->
                                    // Each voucher covers at most what is still left of the basket total
                                    var remaining = basketResult?.getTotalCost()?.let { it.toDouble() / 100 } ?: 0.0
                                    vouchers.map {
                                        var applied = it.getPrice().getAmount()
                                        if (!(remaining >= applied)) {
                                            applied = remaining
                                        }
                                        remaining -= applied
                                        if (remaining < 0.0) {
                                            remaining = 0.0
                                        }
                                        SelvoDorItem(
                                            pin = it.getPin(),
                                            barcode = it.getCode(),
                                            price = String.format("%.2f", applied)
                                        )
                                    }
                                },
                                deliveryType = deliveryTypeValue
                            )
                            if(checkHoldTime()){
                                showAlertAndGoBack()
                            }
                            else {
                                presenter.submitCheckout(checkoutRequest)
                            }
                        }
                        hideLoader()
                    } else if (threeDSecureResult is ThreeDSecureResult.ThreeDSecureFailure) {
                        println("Failed to initiate 3DS flow: ${threeDSecureResult.getError().message}")
                        hideLoader()
                        enableBackPress()
                        showErrorDialog("Credit card number is invalid.")
                    }
                }
            }
        )

    }
    private fun tokenizeCard() {
        cardClient.tokenize(card, object : CardResultListener {
            override fun onCardResult(cardResult: CardResult) {
                hideLoader()
                if (cardResult is CardResult.CardResultSuccess) {
                    // If a success, grab the nonce out.
                    enableBackPress()
                    startThreeDsFlow(cardResult.getPaymentNonce().getNonce())
                    showLoader()
                    Logger.tag("cardResultSuccess").d("cardResult == success")
                } else if (cardResult is CardResult.CardResultFailure) {
                    enableBackPress()
                    showErrorDialog("Card Tokenization Failed")
                    Logger.tag("cardResultFailure").e("cardResult == $cardResult")
                }
            }
        })
    }
    private fun validateOnTermsChecked() {
        binding.termsCheckBox.isChecked =
            DebugToggle.isDebugEnabled()
        binding.termsCheckBox.setOnCheckedChangeListener { button, isChecked ->
            validateOnTermsCheckedLambda(this@ReviewAndPayCardSelectionSilverFragment, button, isChecked)
        }
    }
}
