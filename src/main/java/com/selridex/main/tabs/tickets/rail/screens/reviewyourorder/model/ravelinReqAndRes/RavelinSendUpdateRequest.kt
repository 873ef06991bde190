/*
 * Models one update body as nested Kotlin data classes whose Gson SerializedName annotations fix
 * the hyphenated JSON keys. The top level holds customer, device, order and timestamp. The order
 * holds items, shipping and status. Each item wraps one travel ticket, which carries one passenger
 * and a list of routes. Each route holds ordered legs with departure and arrival ports and a
 * transportation type. Nothing here computes or validates values; equality, copy and toString come
 * from the data class declarations alone.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model.ravelinReqAndRes

import com.google.gson.annotations.SerializedName

/**
 * Every property is non-null and has no default, so each field must be supplied when building a
 * request, down to nested ports and passengers. Properties and SerializedName keys differ in spelling (for
 * example, customerId against "customer-id"), so renaming a property leaves its key unchanged, and
 * changing a key string changes it independently of the property.
 */
data class RavelinSendUpdateRequest(
    @SerializedName("customer")
    val customer: Customer,
    @SerializedName("device")
    val device: Device,
    @SerializedName("order")
    val order: Order,
    @SerializedName("timestamp")
    val timestamp: Long
) {
    /**
     * Identifies the buyer; registrationTime is a Long like the top-level timestamp, whereas the
     * passenger document times further down are Int.
     */
    data class Customer(
        @SerializedName("customer-id")
        val customerId: String,
        @SerializedName("email")
        val email: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("registration-time")
        val registrationTime: Long,
        @SerializedName("telephone")
        val telephone: String
    )

    /**
     * All eight fields are plain strings with no format check on the IP address, language or user
     * agent, so whatever the caller passes is written out unchanged.
     */
    data class Device(
        @SerializedName("device-id")
        val deviceId: String,
        @SerializedName("ip-address")
        val ipAddress: String,
        @SerializedName("language")
        val language: String,
        @SerializedName("manufacturer")
        val manufacturer: String,
        @SerializedName("model")
        val model: String,
        @SerializedName("os")
        val os: String,
        @SerializedName("type")
        val type: String,
        @SerializedName("user-agent")
        val userAgent: String
    )

    /**
     * An empty items list is allowed by the type and serializes as an empty JSON array. Price is
     * an Int and is stored as given, with no link checked between it and the item quantities.
     */
    data class Order(
        @SerializedName("country")
        val country: String,
        @SerializedName("creation-time")
        val creationTime: Long,
        @SerializedName("currency")
        val currency: String,
        @SerializedName("items")
        val items: List<Item>,
        @SerializedName("market")
        val market: String,
        @SerializedName("market-city")
        val marketCity: String,
        @SerializedName("order-id")
        val orderId: String,
        @SerializedName("price")
        val price: Int,
        @SerializedName("shipping")
        val shipping: Shipping,
        @SerializedName("status")
        val status: Status
    )

    /**
     * Each item wraps exactly one travel ticket; quantity is not range-checked, so zero or
     * negative values pass through as they are.
     */
    data class Item(
        @SerializedName("quantity")
        val quantity: Int,
        @SerializedName("travel-ticket")
        val travelTicket: TravelTicket
    )

    /**
     * discountCardId is typed Any, so Gson writes it using its runtime class: a String gives a
     * JSON string and a nested object gives a JSON object. When reading, Gson fills it with its
     * generic forms, such as maps, lists, doubles or strings. Each ticket holds one passenger but
     * any number of routes.
     */
    data class TravelTicket(
        @SerializedName("description")
        val description: String,
        @SerializedName("discount-card-id")
        val discountCardId: Any,
        @SerializedName("fulfilment-method")
        val fulfilmentMethod: String,
        @SerializedName("loyalty-card-id")
        val loyaltyCardId: String,
        @SerializedName("passenger")
        val passenger: Passenger,
        @SerializedName("routes")
        val routes: List<Route>,
        @SerializedName("ticket-class")
        val ticketClass: String,
        @SerializedName("ticket-id")
        val ticketId: String,
        @SerializedName("ticket-type")
        val ticketType: String,
        @SerializedName("travel-insurance")
        val travelInsurance: Boolean,
        @SerializedName("valid-until-time")
        val validUntilTime: Long
    )

    /**
     * The document issue and expiry times are Int, unlike the Long times elsewhere in this
     * request, so a Long value needs an explicit conversion before it can be passed here.
     */
    data class Passenger(
        @SerializedName("document-expiry-time")
        val documentExpiryTime: Int,
        @SerializedName("document-issue-time")
        val documentIssueTime: Int,
        @SerializedName("document-issuing-country")
        val documentIssuingCountry: String,
        @SerializedName("document-number")
        val documentNumber: String,
        @SerializedName("document-type")
        val documentType: String,
        @SerializedName("email")
        val email: String,
        @SerializedName("family-name")
        val familyName: String,
        @SerializedName("given-name")
        val givenName: String,
        @SerializedName("nationality")
        val nationality: String,
        @SerializedName("passenger-type")
        val passengerType: String,
        @SerializedName("telephone")
        val telephone: String,
        @SerializedName("telephone-country")
        val telephoneCountry: String
    )

    /**
     * Legs are written in list order, so their sequence in the JSON is exactly the order the
     * caller builds the list in.
     */
    data class Route(
        @SerializedName("direction")
        val direction: String,
        @SerializedName("journey-id")
        val journeyId: String,
        @SerializedName("legs")
        val legs: List<Leg>
    )

    /**
     * The port codes, cities and country codes sit beside full port objects, and no check ties
     * them together. A leg can therefore carry a departure-port-code that differs from its
     * departurePort. Departure and arrival use separate port classes.
     */
    data class Leg(
        @SerializedName("arrival-city")
        val arrivalCity: String,
        @SerializedName("arrival-country-code")
        val arrivalCountryCode: String,
        @SerializedName("arrival-port")
        val arrivalPort: ArrivalPort,
        @SerializedName("arrival-port-code")
        val arrivalPortCode: String,
        @SerializedName("arrival-time")
        val arrivalTime: Long,
        @SerializedName("carrier-code")
        val carrierCode: String,
        @SerializedName("carrier-name")
        val carrierName: String,
        @SerializedName("departure-city")
        val departureCity: String,
        @SerializedName("departure-country-code")
        val departureCountryCode: String,
        @SerializedName("departure-port")
        val departurePort: DeparturePort,
        @SerializedName("departure-port-code")
        val departurePortCode: String,
        @SerializedName("departure-time")
        val departureTime: Long,
        @SerializedName("leg-id")
        val legId: String,
        @SerializedName("seat-reservation")
        val seatReservation: Boolean,
        @SerializedName("transportation-type")
        val transportationType: TransportationType
    )

    /**
     * Four fields are typed Any (neighbourhood, po-box-number, street2, zone) and are serialized
     * by their runtime class, the same way as discountCardId.
     */
    data class DeparturePort(
        @SerializedName("addressee-name")
        val addresseeName: String,
        @SerializedName("city")
        val city: String,
        @SerializedName("country")
        val country: String,
        @SerializedName("latitude")
        val latitude: Double,
        @SerializedName("longitude")
        val longitude: Double,
        @SerializedName("neighbourhood")
        val neighbourhood: Any,
        @SerializedName("po-box-number")
        val poBoxNumber: Any,
        @SerializedName("postal-code")
        val postalCode: String,
        @SerializedName("region")
        val region: String,
        @SerializedName("street1")
        val street1: String,
        @SerializedName("street2")
        val street2: Any,
        @SerializedName("zone")
        val zone: Any
    )

    /**
     * Holds seven of DeparturePort's keys and lacks the street, neighbourhood, PO box and zone
     * keys, so the two port types cannot be swapped for one another.
     */
    data class ArrivalPort(
        @SerializedName("addressee-name")
        val addresseeName: String,
        @SerializedName("city")
        val city: String,
        @SerializedName("country")
        val country: String,
        @SerializedName("latitude")
        val latitude: Double,
        @SerializedName("longitude")
        val longitude: Double,
        @SerializedName("postal-code")
        val postalCode: String,
        @SerializedName("region")
        val region: String
    )

    /**
     * Both code and type are free strings; no fixed set of values is enforced.
     */
    data class TransportationType(
        @SerializedName("code")
        val code: String,
        @SerializedName("type")
        val type: String
    )

    /**
     * daysToDispatch is an Int with no bounds check; the other three fields are free strings.
     */
    data class Shipping(
        @SerializedName("carrier")
        val carrier: String,
        @SerializedName("days-to-dispatch")
        val daysToDispatch: Int,
        @SerializedName("destination-type")
        val destinationType: String,
        @SerializedName("method")
        val method: String
    )

    /**
     * actor and stage are plain strings rather than enums, so any value, including an empty
     * string, is accepted and sent unchanged.
     */
    data class Status(
        @SerializedName("actor")
        val actor: String,
        @SerializedName("stage")
        val stage: String
    )
}
