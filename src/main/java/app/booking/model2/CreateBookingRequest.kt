package app.booking.model2

import com.google.gson.annotations.SerializedName as c_2

/**
 * Field names come from the c_2 keys; the return-leg ids stay empty strings when unset, and the
 * two lists default to empty rather than null.
 */
data class CreateBookingRequest(

    @c_2("conversation-token")
    var conversationToken: String = "",

    @c_2("leg-solution-id_r")
    var serviceIdReturn: String = "",

    @c_2("leg-solution-id_o")
    var serviceIdOutward: String = "",

    @c_2("optional-price-id")
    var optionalPriceIds: List<String>? = listOf(),

    @c_2("seat-preferences")
    var seatPreferences: List<String>? = listOf(),

    @c_2("price-id_o")
    var fareIdOutward: String = "",

    @c_2("price-id_r")
    var fareIdReturn: String = "",

    @c_2("delivery-option")
    var deliveryOption:DeliveryOption? = null
)
