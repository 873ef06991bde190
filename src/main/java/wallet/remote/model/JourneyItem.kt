package wallet.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One journey of a wallet ticket: its outward and, for returns, its return direction. */
@Serializable
data class JourneyItem(
    @SerialName("outward-journey") val outwardJourney: JourneyDetail? = null,
    @SerialName("return-journey") val returnJourney: JourneyDetail? = null,
)
