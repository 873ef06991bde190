package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName as c_2
import kotlinx.parcelize.Parcelize

@Parcelize
data class WalletData(
    @c_2("type")
    val type: String? = null,

    @c_2("id")
    val id: String? = null,

    @c_2("attributes")
    val attributes: Attributes? = Attributes()
) : Parcelable {
    /**
     * A wallet with no attributes counts as empty; otherwise it is empty only when every ticket
     * and addon list is null or empty.
     */
    fun isEmpty(): Boolean {
        return attributes?.let {
            it.addons.isNullOrEmpty() &&
            it.tickets.isNullOrEmpty() &&
            it.todTickets.isNullOrEmpty() &&
            it.googlePayTicketsList.isNullOrEmpty() &&
            it.actionListTicketsList.isNullOrEmpty() &&
            it.directFulfillmentTickets.isNullOrEmpty()
       } ?: true
    }
}
