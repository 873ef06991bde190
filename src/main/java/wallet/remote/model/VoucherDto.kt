/*
 * Maps a JSON object with kebab-case keys onto nullable strings, keeping amount and posting
 * date-time as unparsed text.
 */
package wallet.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so absent keys decode without error.
 */
@Serializable
@SerialName("com.selridex.kmm.wallet.data.remote.model.VoucherDto")
data class VoucherDto(
    @SerialName("type") val type: String? = null,
    @SerialName("number") val number: String? = null,
    @SerialName("validation-code") val validationCode: String? = null,
    @SerialName("amount") val amount: String? = null,
    @SerialName("posting-date-time") val postingDateTime: String? = null,
    @SerialName("receipt-number") val receiptNumber: String? = null
)
