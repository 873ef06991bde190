/*
 * Holds the customer part of the request, with Gson writing each field under its hyphenated key,
 * so customerId becomes "customer-id".
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model.ravelinReqAndRes

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Customer(
    @Expose
    @SerializedName("customer-id")
    val customerId: String,
    @Expose
    @SerializedName("email")
    val email: String,
    @Expose
    @SerializedName("name")
    val name: String,
    @Expose
    @SerializedName("registration-time")
    val registrationTime: Long
)
