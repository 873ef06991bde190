/*
 * Carries one journey segment's optional list of CaltaRenDetail entries.
 */
package wallet.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Filled from the "plus-bus-dtls" key and left null when that key is absent.
 */
@Serializable
data class JourneySegmentExtra(
    @SerialName("plus-bus-dtls")
    val caltaRenDtls: List<CaltaRenDetail>? = null
)
