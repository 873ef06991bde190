/*
 * Records a booking and smartcard reference with a retry counter that is serialized with them and
 * starts at 0.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import com.google.gson.annotations.SerializedName

data class LoadedDirectFulfilmentTicket(
    @SerializedName("booking-reference") val bookingReference: String?,
    @SerializedName("smartcard-fulfilment-reference") val smartcardReference: String?,
    @SerializedName("attempts") var attempts: Int = 0
) {

    /**
     * Changes this instance in place, so a map holding it sees the new count.
     */
    fun incrementAttempts() {
        attempts += 1
    }
}
