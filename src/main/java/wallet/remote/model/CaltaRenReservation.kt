package wallet.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A plus-bus reservation of a wallet ticket: its id, barcode text and validity window. */
@Serializable
data class CaltaRenReservation(
    @SerialName("id") val id: String? = null,
    @SerialName("barcode") val barcode: String? = null,
    @SerialName("valid-from") val validFrom: String? = null,
    @SerialName("valid-to") val validTo: String? = null,
)
