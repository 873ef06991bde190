/*
 * Carries a season-ticket booking for Gson: the token and price id default to empty strings, while
 * the nested delivery and user objects default to null.
 */
package app.booking.model2

import com.google.gson.annotations.SerializedName

data class SeasonCreateBookingRequest(
    @SerializedName("conversation-token")
    var conversationToken: String = "",

    @SerializedName("price-id")
    var priceId: String = "",

    @SerializedName("delivery-option-code")
    var deliveryOption: SeasonDeliveryOption? = null,

    @SerializedName("season-user-detail")
    var seasonUserDetail: SeasonUserDetail? = null
)
