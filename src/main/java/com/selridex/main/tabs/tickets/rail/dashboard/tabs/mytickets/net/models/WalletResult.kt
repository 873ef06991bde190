/*
 * Backend response that wraps WalletData through SingleBackendData and adds the booking references
 * listed under "invalid-booking-references", which default to an empty list.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import com.google.gson.annotations.SerializedName
import com.selridex.net.models.SingleBackendData

data class WalletResult(

    @SerializedName("invalid-booking-references")
    val invalidBookingRefs: List<String>? = listOf()

) : SingleBackendData<WalletData>()
