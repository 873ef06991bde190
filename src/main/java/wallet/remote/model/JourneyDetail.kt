package wallet.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One direction of a wallet ticket's journey, as the ticket-details response gives it. */
@Serializable
data class JourneyDetail(
    @SerialName("ticket-type") val ticketType: String? = null,
    @SerialName("base-ticket-cost") val baseTicketCost: Int? = null,
    @SerialName("ticket-cost") val ticketCost: Int? = null,
    @SerialName("journey-type") val journeyType: String? = null,
    @SerialName("class-type") val classType: String? = null,
    @SerialName("route-description") val routeDescription: String? = null,
    @SerialName("ticket-code") val ticketCode: String? = null,
    @SerialName("ticket-portion") val ticketPortion: String? = null,
    @SerialName("journey-time-table-list") val journeyTimeTableList: JourneyTimeTableList? = null,
    @SerialName("outward-fare-expiration-date") val outwardFareExpirationDate: String? = null,
    @SerialName("return-fare-expiration-date") val returnFareExpirationDate: String? = null,
    @SerialName("discount-percent") val discountPercentage: Int? = null,
    @SerialName("is-promo-applied") val isPromoApplied: Boolean? = false,
    @SerialName("smartcard-fulfilment-reference") val smartcardFulfilmentReference: String? = null,
)
