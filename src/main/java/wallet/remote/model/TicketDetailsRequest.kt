/*
 * Request body naming a booking by its record locator plus a context string; neither field has a
 * default, so decoding fails without either key.
 */
package wallet.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.selridex.kmm.wallet.data.remote.model.TicketDetailsRequest")
data class TicketDetailsRequest(
    @SerialName("booking-record-locator")
    val bookingReference: String,
    @SerialName("context")
    val context: String,
)
{
    companion object;
}
