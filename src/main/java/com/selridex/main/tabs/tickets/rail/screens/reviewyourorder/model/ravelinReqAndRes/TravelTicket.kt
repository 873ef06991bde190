/*
 * Describes one ticket: its passenger, class, type and routes, each route holding its own legs,
 * with hyphenated keys such as ticket-id mapped to camelCase fields.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model.ravelinReqAndRes

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only discountCardId has a default, so there is no no-arg constructor, and a missing non-null key
 * can stay null after parsing.
 */
data class TravelTicket(
    @Expose
    @SerializedName("description")
    val description: String,
    @Expose
    @SerializedName("discount-card-id")
    val discountCardId: String? = null,
    @Expose
    @SerializedName("passenger")
    val passenger: Passenger,
    @Expose
    @SerializedName("routes")
    val routes: List<Route>,
    @Expose
    @SerializedName("ticket-class")
    val ticketClass: String,
    @Expose
    @SerializedName("ticket-id")
    val ticketId: String,
    @Expose
    @SerializedName("ticket-type")
    val ticketType: String
)
