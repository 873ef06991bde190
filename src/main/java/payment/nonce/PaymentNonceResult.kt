/*
 * The nonce reply is read through SingleBackendData's data item, and nonce stays null when the
 * reply has none.
 */
package payment.nonce

import com.google.gson.annotations.SerializedName
import com.selridex.net.models.SingleBackendData

/**
 * The one-use nonce that pays with the card a PaymentNonceRequest named.
 */
class PaymentNonceResult : SingleBackendData<PaymentNonceResult.NonceData>() {
    class NonceData(
        @SerializedName("nonce") val nonce: String? = null
    )
}
