package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model.ravelinReqAndRes

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every property is non-null and has no default, so each field must be supplied when building a
 * request, down to nested ports and passengers. Properties and c_2 keys differ in spelling (for
 * example, customerId against "customer-id"), so renaming a property leaves its key unchanged, and
 * changing a key string changes it independently of the property.
 */
data class RavelinSendUpdateRequest(
    @c_2("customer")
    val customer: Customer,
    @c_2("device")
    val device: Device,
    @c_2("order")
    val order: Order,
    @c_2("timestamp")
    val timestamp: Long
) {
    data class Customer(
        @c_2("customer-id")
        val customerId: String,
        @c_2("email")
        val email: String,
        @c_2("name")
        val name: String,
        @c_2("registration-time")
        val registrationTime: Long,
        @c_2("telephone")
        val telephone: String
    )

    data class Device(
        @c_2("device-id")
        val deviceId: String,
        @c_2("ip-address")
        val ipAddress: String,
        @c_2("language")
        val language: String,
        @c_2("manufacturer")
        val manufacturer: String,
        @c_2("model")
        val model: String,
        @c_2("os")
        val os: String,
        @c_2("type")
        val type: String,
        @c_2("user-agent")
        val userAgent: String
    )

    /**
     * price is an Int, not a decimal, so it can only hold whole numbers. Nothing here constrains
     * items to be non-empty.
     */
    data class Order(
        @c_2("country")
        val country: String,
        @c_2("creation-time")
        val creationTime: Long,
        @c_2("currency")
        val currency: String,
        @c_2("items")
        val items: List<Item>,
        @c_2("market")
        val market: String,
        @c_2("market-city")
        val marketCity: String,
        @c_2("order-id")
        val orderId: String,
        @c_2("price")
        val price: Int,
        @c_2("shipping")
        val shipping: Shipping,
        @c_2("status")
        val status: Status
    )

    data class Item(
        @c_2("quantity")
        val quantity: Int,
        @c_2("travel-ticket")
        val travelTicket: TravelTicket
    )

    /**
     * discountCardId is typed Any, so it accepts a value of any type but, being non-null, cannot
     * hold null. It is the only loosely typed field in this class.
     */
    data class TravelTicket(
        @c_2("description")
        val description: String,
        @c_2("discount-card-id")
        val discountCardId: Any,
        @c_2("fulfilment-method")
        val fulfilmentMethod: String,
        @c_2("loyalty-card-id")
        val loyaltyCardId: String,
        @c_2("passenger")
        val passenger: Passenger,
        @c_2("routes")
        val routes: List<Route>,
        @c_2("ticket-class")
        val ticketClass: String,
        @c_2("ticket-id")
        val ticketId: String,
        @c_2("ticket-type")
        val ticketType: String,
        @c_2("travel-insurance")
        val travelInsurance: Boolean,
        @c_2("valid-until-time")
        val validUntilTime: Long
    )

    /**
     * The document expiry and issue times are Int, while other times in this request, such as
     * creationTime and validUntilTime, are Long. Changing either side alters the numeric range and
     * type that field carries.
     */
    data class Passenger(
        @c_2("document-expiry-time")
        val documentExpiryTime: Int,
        @c_2("document-issue-time")
        val documentIssueTime: Int,
        @c_2("document-issuing-country")
        val documentIssuingCountry: String,
        @c_2("document-number")
        val documentNumber: String,
        @c_2("document-type")
        val documentType: String,
        @c_2("email")
        val email: String,
        @c_2("family-name")
        val familyName: String,
        @c_2("given-name")
        val givenName: String,
        @c_2("nationality")
        val nationality: String,
        @c_2("passenger-type")
        val passengerType: String,
        @c_2("telephone")
        val telephone: String,
        @c_2("telephone-country")
        val telephoneCountry: String
    )

    /**
     * legs may be an empty list, since nothing here requires at least one entry.
     */
    data class Route(
        @c_2("direction")
        val direction: String,
        @c_2("journey-id")
        val journeyId: String,
        @c_2("legs")
        val legs: List<Leg>
    )

    /**
     * Each leg holds both a structured port object and a separate port code string. Nothing here
     * checks that the two agree.
     */
    data class Leg(
        @c_2("arrival-city")
        val arrivalCity: String,
        @c_2("arrival-country-code")
        val arrivalCountryCode: String,
        @c_2("arrival-port")
        val arrivalPort: ArrivalPort,
        @c_2("arrival-port-code")
        val arrivalPortCode: String,
        @c_2("arrival-time")
        val arrivalTime: Long,
        @c_2("carrier-code")
        val carrierCode: String,
        @c_2("carrier-name")
        val carrierName: String,
        @c_2("departure-city")
        val departureCity: String,
        @c_2("departure-country-code")
        val departureCountryCode: String,
        @c_2("departure-port")
        val departurePort: DeparturePort,
        @c_2("departure-port-code")
        val departurePortCode: String,
        @c_2("departure-time")
        val departureTime: Long,
        @c_2("leg-id")
        val legId: String,
        @c_2("seat-reservation")
        val seatReservation: Boolean,
        @c_2("transportation-type")
        val transportationType: TransportationType
    )

    /**
     * neighbourhood, poBoxNumber, street2 and zone are non-null Any, so callers must pass some
     * value even where there is nothing to report.
     */
    data class DeparturePort(
        @c_2("addressee-name")
        val addresseeName: String,
        @c_2("city")
        val city: String,
        @c_2("country")
        val country: String,
        @c_2("latitude")
        val latitude: Double,
        @c_2("longitude")
        val longitude: Double,
        @c_2("neighbourhood")
        val neighbourhood: Any,
        @c_2("po-box-number")
        val poBoxNumber: Any,
        @c_2("postal-code")
        val postalCode: String,
        @c_2("region")
        val region: String,
        @c_2("street1")
        val street1: String,
        @c_2("street2")
        val street2: Any,
        @c_2("zone")
        val zone: Any
    )

    /**
     * ArrivalPort carries a subset of DeparturePort's fields, with no street, neighbourhood, PO
     * box or zone. The two types cannot be swapped for one another.
     */
    data class ArrivalPort(
        @c_2("addressee-name")
        val addresseeName: String,
        @c_2("city")
        val city: String,
        @c_2("country")
        val country: String,
        @c_2("latitude")
        val latitude: Double,
        @c_2("longitude")
        val longitude: Double,
        @c_2("postal-code")
        val postalCode: String,
        @c_2("region")
        val region: String
    )

    data class TransportationType(
        @c_2("code")
        val code: String,
        @c_2("type")
        val type: String
    )

    data class Shipping(
        @c_2("carrier")
        val carrier: String,
        @c_2("days-to-dispatch")
        val daysToDispatch: Int,
        @c_2("destination-type")
        val destinationType: String,
        @c_2("method")
        val method: String
    )

    data class Status(
        @c_2("actor")
        val actor: String,
        @c_2("stage")
        val stage: String
    )
}
