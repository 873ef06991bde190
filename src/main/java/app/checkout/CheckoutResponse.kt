package app.checkout

import com.google.gson.annotations.SerializedName as c_2

/**
 * Top-level checkout reply; the keys in c_2 name the JSON fields mapped to each property.
 */
data class CheckoutResponse(

    @c_2("status-code")
    var statusCode: Int,
    @c_2("data")
    var data: BookingData,
    @c_2("success")
    var success: Boolean,
    @c_2("message")
    var message: String,
    @c_2("error")
    var error: String
)
