/*
 * Parcelable wallet model filled by Gson from the "type", "id" and "attributes" keys, where
 * attributes holds the ticket and addon lists that isEmpty checks.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class WalletData(
    @SerializedName("type")
    val type: String? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("attributes")
    val attributes: Attributes? = Attributes()
) : Parcelable {
    /**
     * True when attributes is null, or when all six lists are null or empty; a single ticket in
     * any one list makes it false.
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
