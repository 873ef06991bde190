/*
 * Gson request body that sends a ticket-id and a Context string, where callers may leave Context
 * out.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import com.google.gson.annotations.SerializedName

data class GoogleWalletRequest(
    @SerializedName("ticket-id")
    private val ticketId: String,
    @SerializedName("Context")
    private val context: String = ""
)
