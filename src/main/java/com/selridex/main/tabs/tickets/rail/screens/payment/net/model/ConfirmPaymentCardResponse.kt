/*
 * Holds the reply to confirming a payment card agreement: data describes the card and whether it
 * was added, and cardAgreementErrors carries titled error messages. Both are nullable, so callers
 * must check each; Parcelize lets the reply travel in bundles.
 */
package com.selridex.main.tabs.tickets.rail.screens.payment.net.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.PaymentCardModel
import com.selridex.net.models.BaseRefreshResponse
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConfirmPaymentCardResponse(
        val data: ConfirmAgreementSuccess?,
        val cardAgreementErrors: List<ConfirmAgreementError>?
) : BaseRefreshResponse(), Parcelable {

    /**
     * Gson maps the hyphenated JSON keys to these properties through SerializedName.
     */
    @Parcelize
    data class ConfirmAgreementSuccess(
            @SerializedName("added-payment-card")
            val isPaymentCardAdded: Boolean,
            @SerializedName("payment-card")
            val paymentCard: PaymentCardModel
    ) : Parcelable

    @Parcelize
    data class ConfirmAgreementError(
            val title: String,
            val description: String
    ) : Parcelable

}
