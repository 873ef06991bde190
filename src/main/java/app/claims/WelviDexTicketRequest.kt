/*
 * Describes the link request for one trip. Because price is a getter, it is rebuilt from journey
 * and the two fare codes each time it is read.
 */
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
    val routeCode: String? = null,
    val ticketCode: String? = null,
) {
    /**
     * The booking reference is the order id.
     */
    val bookingReference: String get() = orderId

    /** The fare the link is asked for: the journey's two ends and outward times, with the fare codes. */
    val price: Price get() = Price(Price.Station(journey.departureLocation), Price.Station(journey.arrivalLocation),
        routeCode, ticketCode, journey.outwardDepartureTime, journey.outwardArrivalTime)
}
