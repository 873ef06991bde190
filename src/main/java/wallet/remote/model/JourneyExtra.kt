/*
 * Pairs optional extra data for the outward and return journey segments.
 */
package wallet.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both properties default to null, so either key may be missing from the payload.
 */
@Serializable
data class JourneyExtra(
    @SerialName("outward-journey-extra")
    val outwardJourneyExtra: JourneySegmentExtra? = null,
    @SerialName("return-journey-extra")
    val returnJourneyExtra: JourneySegmentExtra? = null
)
