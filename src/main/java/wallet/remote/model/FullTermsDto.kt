package wallet.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serializable data class representing the full terms for a delivery.
 *
 * @property breakJourney full terms and conditions for a break in journey request.
 */
@Serializable
data class FullTermsDto(
        @SerialName("break-journey")
        val breakJourney: String? = "")
