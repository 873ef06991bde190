package com.selridex.main.tabs.tickets.rail.screens.reserveseats.model

import com.google.gson.annotations.SerializedName

/**
 * Seats to reserve for a paid trip: the seats chosen (none lets the service choose), how many
 * passengers, and the fare class.
 */
data class MakeReservationRequest(
    @SerializedName("seats") val seats: List<String>? = null,
    @SerializedName("passengers") val passengers: Int = 1,
    @SerializedName("class") val fareClass: String? = null,
)
