package com.selridex.main.tabs.tickets.rail.screens.elviria.net.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A payment card saved on the account: the agreement that a purchase quotes to pay with it, and the
 * card's type, (last) digits, expiry and holder's name that its row shows.
 */
@Parcelize
data class PaymentCardModel(
    @SerializedName("agreement-id") val agreementId: String? = null,
    @SerializedName("card-type") val cardType: String = "",
    @SerializedName("last-four-digits") val cardNumber: String = "",
    @SerializedName("expiration-month") val expirationMonth: String? = null,
    @SerializedName("expiration-year") val expirationYear: String? = null,
    @SerializedName("cardholder-name") val name: String? = null
) : Parcelable
