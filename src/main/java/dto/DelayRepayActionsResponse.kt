/*
 * Bodies of the repay actions call, decoded by kotlinx.serialization under hyphenated JSON keys. A
 * missing status-code becomes null and missing data an empty list. bookingReference has no
 * default, so an item without it fails decoding.
 */
package dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The body of DelayRepay/repayactions: one action per requested booking. */
@Serializable
data class DelayRepayActionsApiResponse(
    @SerialName("status-code") val statusCode: Int? = null,
    @SerialName("data") val data: List<DelayRepayActionDto> = emptyList()
) {
    /**
     * The getter builds a new wrapper on every read, sharing the same list.
     */
    val response: DelayRepayActionsResponse get() = DelayRepayActionsResponse(data)
}

/** What delay repay offers for one booking ("CLAIM", "NOT_DELAYED", "NOT_TRAVELLED", ...). */
@Serializable
data class DelayRepayActionDto(
    @SerialName("booking-reference") val bookingReference: String,
    @SerialName("action") val action: String? = null
)

data class DelayRepayActionsResponse(val actions: List<DelayRepayActionDto>)
