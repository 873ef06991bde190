package feedback

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One portion of a wallet ticket as the wallet response sends it; dates are ISO-8601 texts. */
@Serializable
data class Place(
    @SerialName("name") val name: String? = null,
    @SerialName("reservation-from") val reservationFrom: String? = null,
    @SerialName("reservation-to") val reservationTo: String? = null,
    @SerialName("valid-from") val validFrom: String? = null,
    @SerialName("valid-to") val validTo: String? = null,
    @SerialName("day") val day: String? = null,
    @SerialName("period") val period: String? = null,
)
