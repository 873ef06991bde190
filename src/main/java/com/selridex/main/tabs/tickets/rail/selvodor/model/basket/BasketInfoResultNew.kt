/*
 * Gson reads the basket-result key of the single-data backend payload into BookingData, and
 * basketResult stays null when that key is missing.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import com.google.gson.annotations.SerializedName
import com.selridex.net.models.SingleBackendData
import rail.booking.BasketResult

/** A retrieved booking: the basket it was made from. */
class BasketInfoResultNew : SingleBackendData<BasketInfoResultNew.BookingData>() {
    class BookingData(
        @SerializedName("basket-result")
        val basketResult: BasketResult? = null,
    )
}
