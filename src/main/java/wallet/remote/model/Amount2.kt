package wallet.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A price of the wallet response, in pounds (the mapper turns it into pence). */
@Serializable
data class Amount2(
    @SerialName("amount") val amount: Double = 0.0,
    @SerialName("currency") val currency: String? = null,
)
