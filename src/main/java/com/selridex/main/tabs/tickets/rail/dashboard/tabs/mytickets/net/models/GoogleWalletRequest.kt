package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * The context field defaults to an empty string when only a ticket id is given.
 */
data class GoogleWalletRequest(
    @c_2("ticket-id")
    private val ticketId: String,
    @c_2("Context")
    private val context: String = ""
)
