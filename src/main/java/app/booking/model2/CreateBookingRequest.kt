package app.booking.model2

import com.google.gson.annotations.SerializedName

/**
 * Field names come from the SerializedName keys; the return-leg ids stay empty strings when unset, and the
 * two lists default to empty rather than null.
 */
data class CreateBookingRequest(

    @SerializedName("conversation-token")
    var conversationToken: String = "",

    @SerializedName("leg-solution-id_r")
    var serviceIdReturn: String = "",

    @SerializedName("leg-solution-id_o")
    var serviceIdOutward: String = "",

    @SerializedName("optional-price-id")
    var optionalPriceIds: List<String>? = listOf(),

    @SerializedName("seat-preferences")
    var seatPreferences: List<String>? = listOf(),

    @SerializedName("price-id_o")
    var fareIdOutward: String = "",

    @SerializedName("price-id_r")
    var fareIdReturn: String = "",

    @SerializedName("delivery-option")
    var deliveryOption:DeliveryOption? = null
)
