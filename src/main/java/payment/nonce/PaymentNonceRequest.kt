package payment.nonce

import com.google.gson.annotations.SerializedName

/**
 * Asks for a one-use payment nonce for a card: the card's token (a saved card's token, or the one
 * the card form produced).
 */
data class PaymentNonceRequest(
    @SerializedName("token") val token: String
)
