package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.net.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Passenger limits for one garvoria type; the JSON keys list min-children before max-children,
 * though the properties here are in a different order.
 */
class GarvoriaAttributesBackend(
        @c_2("name")
        var name: String,
        @c_2("max-adults")
        var maxAdults: Int,
        @c_2("min-adults")
        var minAdults: Int,
        @c_2("min-children")
        var minChildren: Int,
        @c_2("max-children")
        var maxChildren: Int,
        @c_2("must-specify-number")
        var mustSpecifyNumber: Boolean,
        @c_2("code")
        var code: String? = null
)
