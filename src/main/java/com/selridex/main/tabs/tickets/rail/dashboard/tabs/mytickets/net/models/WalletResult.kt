package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import com.google.gson.annotations.SerializedName as c_2
import com.selridex.net.models.SingleBackendData

/**
 * Backend payload carrying wallet data plus the booking references the server rejected.
 */
data class WalletResult(

    @c_2("invalid-booking-references")
    val invalidBookingRefs: List<String>? = listOf()

) : SingleBackendData<WalletData>()
