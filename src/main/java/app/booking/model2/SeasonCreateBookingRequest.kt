package app.booking.model2

import com.google.gson.annotations.SerializedName as c_2

/**
 * The key "delivery-option-code" carries a whole SeasonDeliveryOption object, not just its code.
 */
data class SeasonCreateBookingRequest(
    @c_2("conversation-token")
    var conversationToken: String = "",

    @c_2("price-id")
    var priceId: String = "",

    @c_2("delivery-option-code")
    var deliveryOption: SeasonDeliveryOption? = null,

    @c_2("season-user-detail")
    var seasonUserDetail: SeasonUserDetail? = null
)
