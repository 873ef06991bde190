/*
 * Nested in SeasonCreateBookingRequest. Unlike DeliveryOption, it has a customer address and no
 * currency field, and every field is a required non-null string.
 */
package app.booking.model2

import com.google.gson.annotations.SerializedName

data class SeasonDeliveryOption(
    @SerializedName("code")
    val code:String,
    @SerializedName("station-name")
    val stationName:String,
    @SerializedName("station-code")
    val stationCode:String,
    @SerializedName("pickup-location")
    val pickupLocation:String,
    @SerializedName("smart-card-number")
    val smartCardNumber:String,
    @SerializedName("customer-address")
    val customerAddress:String
)
