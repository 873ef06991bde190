/*
 * Describes one order line as a Gson-mapped record. Order carries a list of these, and each field
 * name maps to a JSON key such as travel-ticket.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model.ravelinReqAndRes

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Callers may leave out travelTicket and custom, which then stay null. Under Gson's default
 * settings, null fields are dropped from the serialized JSON.
 */
data class Item(
    @Expose
    @SerializedName("name")
    val name: String,
    @Expose
    @SerializedName("category")
    val category: String,
    @Expose
    @SerializedName("price")
    val price: Int,
    @Expose
    @SerializedName("quantity")
    val quantity: Int,
    @Expose
    @SerializedName("travel-ticket")
    val travelTicket: TravelTicket? = null,
    @Expose
    @SerializedName("custom")
    val custom: Custom? = null
)
