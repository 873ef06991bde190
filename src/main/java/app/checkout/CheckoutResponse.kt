package app.checkout

import com.google.gson.annotations.SerializedName

/**
 * Top-level checkout reply; the keys in SerializedName name the JSON fields mapped to each property.
 */
data class CheckoutResponse(

    @SerializedName("status-code")
    var statusCode: Int,
    @SerializedName("data")
    var data: BookingData,
    @SerializedName("success")
    var success: Boolean,
    @SerializedName("message")
    var message: String,
    @SerializedName("error")
    var error: String
)
