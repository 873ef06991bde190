/*
 * Maps a JSON object with kebab-case keys onto nullable properties, nesting journey and ticket
 * lists and a customer object.
 */
package app.welvidex.model

import welvidex.remote.models.JourneyDto
import welvidex.remote.models.WelviDexTicketDto
import welvidex.remote.models.CustomerDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Without property defaults, default Json settings reject any absent key despite nullability; the
 * class serial name serves as the polymorphic discriminator.
 */
@Serializable
@SerialName("com.selridex.kmm.welvidex.data.remote.models.request.WelviDexLinkRequestDto")
data class WelviDexLinkRequestDto(
    @SerialName("action") val action: String?,
    @SerialName("booking-reference") val bookingReference: String?,
    @SerialName("claim-reference") val claimReference: String?,
    @SerialName("purchase-date") val purchaseDate: String?,
    @SerialName("return-url") val returnUrl: String?,
    @SerialName("journey")  val journey: List<JourneyDto>?,
    @SerialName("tickets") val tickets: List<WelviDexTicketDto>?,
    @SerialName("customer") val customer: CustomerDto?
)
