package com.selridex.app.model.paymentcards

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.selridex.net.models.SingleBackendData
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * Answer of the card enrolment call: the agreement whose page the payment web view opens.
 */
class EnrollPaymentCardResponse : SingleBackendData<EnrollPaymentCardResponse.EnrollAgreement>() {

    /**
     * Put in a bundle as a Parcelable and read back as a Serializable, so it is both.
     */
    @Parcelize
    data class EnrollAgreement(
        @SerializedName("authorization-url") val authorizationUrl: String? = null,
        @SerializedName("session-id") val paymentId: String? = null,
        @SerializedName("shop-id") val shopId: String? = null
    ) : Parcelable, Serializable
}
