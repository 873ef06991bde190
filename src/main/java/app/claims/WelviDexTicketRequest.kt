package app.claims

import app.cytania.DeliveryType
import app.service.ClaimRequestType
import app.service.Journey

/** A request for the website link that starts a delay-repay claim for one trip of a booking. */
data class WelviDexTicketRequest(
    val requestType: ClaimRequestType,
    val tripId: Int,
    val orderId: String,
    val purchaseDate: String?,
    val deliveryType: DeliveryType?,
    val journey: Journey,
) {
    val bookingReference: String get() = orderId
}
