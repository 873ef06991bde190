/*
 * Gson request body that sends a list of booking reference strings under the
 * cached-booking-references key.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import com.google.gson.annotations.SerializedName

data class GetWalletBody (
    @SerializedName("cached-booking-references")
    val cachedBookingReferences: List<String>
)
