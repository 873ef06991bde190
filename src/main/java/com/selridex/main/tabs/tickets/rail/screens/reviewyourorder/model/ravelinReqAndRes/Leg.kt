/*
 * Describes one journey segment as a Gson-mapped record. Each field maps to a hyphenated JSON key,
 * and the record is meant to sit inside a TravelTicket.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model.ravelinReqAndRes

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Callers must supply the four country and port codes, legId, seatReservation and
 * transportationType. arrivalTime, departureTime and carrierName default to null, and Gson omits
 * null fields by default. The times are Int, which is narrower than the Long timestamp in
 * RavelinPreAuthRequest.
 */
data class Leg(
    @Expose
    @SerializedName("arrival-country-code")
    val arrivalCountryCode: String,
    @Expose
    @SerializedName("arrival-port-code")
    val arrivalPortCode: String,
    @Expose
    @SerializedName("arrival-time")
    val arrivalTime: Int? = null,
    @Expose
    @SerializedName("carrier-name")
    val carrierName: String? = null,
    @Expose
    @SerializedName("departure-country-code")
    val departureCountryCode: String,
    @Expose
    @SerializedName("departure-port-code")
    val departurePortCode: String,
    @Expose
    @SerializedName("departure-time")
    val departureTime: Int? = null,
    @Expose
    @SerializedName("leg-id")
    val legId: String,
    @Expose
    @SerializedName("seat-reservation")
    val seatReservation: Boolean,
    @Expose
    @SerializedName("transportation-type")
    val transportationType: String
)
