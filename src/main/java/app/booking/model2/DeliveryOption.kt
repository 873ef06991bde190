/*
 * Holds ticket delivery details for Gson, mapping each required string property to its hyphenated
 * SerializedName key; CreateBookingRequest carries one as its optional deliveryOption.
 */
package app.booking.model2

import com.google.gson.annotations.SerializedName

data class DeliveryOption(
    @SerializedName("code")
    val code:String,
    @SerializedName("station-name")
    val stationName: String,
    @SerializedName("station-code")
    val stationCode: String,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("smart-card-number")
    val smartCardNumber : String,
    @SerializedName("pickup-location")
    val pickupLocation:String,
)
