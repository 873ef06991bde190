/*
 * Gson target for the price breakdown reply, which maps the data key onto priceBreakdown, a
 * nullable BasketBreakdown, beside status code, success and message.
 */
package app.rail.delivery

import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketBreakdown
import com.google.gson.annotations.SerializedName

data class JourneyPriceBreakdownResponse(
    @SerializedName("status-code") var statusCode: Int,
    @SerializedName("data") var priceBreakdown: BasketBreakdown?,
    @SerializedName("success") var success: Boolean,
    @SerializedName("message") var message: String
)
