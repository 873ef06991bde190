/*
 * Describes one chosen delivery option as JSON: its code, and its price as currency plus value,
 * followed by optional station, pickup, smart card, booking note and customer address details.
 */
package app.rail.delivery

import com.google.gson.annotations.SerializedName

/**
 * Only code, currency and value are non-null; the other six are nullable with no default, so each
 * must be passed, even as null.
 */
data class SelectedSeasonDeliveryOption(
    @SerializedName("code") val code: String,
    @SerializedName("currency") val currency: String,
    @SerializedName("value") val value: Double,
    @SerializedName("station-name") val stationName: String?,
    @SerializedName("station-code") val stationCode: String?,
    @SerializedName("pickup-location") val pickupLocation: String?,
    @SerializedName("smart-card-number") val smartCardNumber: String?,
    @SerializedName("booking-note-locator") val bookingNoteLocator: String?,
    @SerializedName("customer-address") val customerAddress: CustomerAddress?
)
