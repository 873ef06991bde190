package app.booking.model2

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is required and non-null, so each key must be present when building this.
 */
data class DeliveryOption(
    @c_2("code")
    val code:String,
    @c_2("station-name")
    val stationName: String,
    @c_2("station-code")
    val stationCode: String,
    @c_2("currency")
    val currency: String,
    @c_2("smart-card-number")
    val smartCardNumber : String,
    @c_2("pickup-location")
    val pickupLocation:String,
)
