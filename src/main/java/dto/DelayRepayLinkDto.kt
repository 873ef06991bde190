/*
 * Both levels default to null, so a body with no data or no url still decodes, and the url reads
 * as null.
 */
package dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The body of DelayRepay/repaylink: the claim page to open. */
@Serializable
data class DelayRepayLinkDto(
    @SerialName("status-code") val statusCode: Int? = null,
    @SerialName("data") val data: DelayRepayLinkDataDto? = null
)

@Serializable
data class DelayRepayLinkDataDto(@SerialName("url") val url: String? = null)
