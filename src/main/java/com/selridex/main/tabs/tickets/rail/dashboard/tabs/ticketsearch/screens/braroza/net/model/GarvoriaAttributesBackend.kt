package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.net.model

import com.google.gson.annotations.SerializedName

/**
 * Passenger limits for one garvoria type; the JSON keys list min-children before max-children,
 * though the properties here are in a different order.
 */
class GarvoriaAttributesBackend(
        @SerializedName("name")
        var name: String,
        @SerializedName("max-adults")
        var maxAdults: Int,
        @SerializedName("min-adults")
        var minAdults: Int,
        @SerializedName("min-children")
        var minChildren: Int,
        @SerializedName("max-children")
        var maxChildren: Int,
        @SerializedName("must-specify-number")
        var mustSpecifyNumber: Boolean,
        @SerializedName("code")
        var code: String? = null
)
