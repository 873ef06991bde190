/*
 * Serializable booking entry sent inside an actions request. Reference and purchase date are
 * nullable but have no defaults, so the constructor needs both, and their JSON keys are
 * "booking-Reference" and "purchase-Date".
 */
package app.welvidex.model

import welvidex.remote.models.WelviDexTicketDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.selridex.kmm.welvidex.data.remote.models.request.WelviDexBookingRequestDto")
data class WelviDexBookingRequestDto(
        @SerialName("booking-Reference")
        val bookingReference: String?,
        @SerialName("purchase-Date")
        val purchaseDate: String?,
        val tickets: List<WelviDexTicketDto>? = null
) {
        companion object {}
}
