/*
 * Request body that updates the delivery option of a booking identified by record and order
 * locators, wrapping a SelectedSeasonDeliveryOption.
 */
package app.rail.delivery

import com.google.gson.annotations.SerializedName

/**
 * No field has a default; conversationToken is the only one that may be null.
 */
data class UpdateSeasonElviRiaOptionsRequest(
    @SerializedName("conversation-Token") val conversationToken: String?,
    @SerializedName("record-locator") val recordLocator: String,
    @SerializedName("order-locator") val orderLocator: String,
    @SerializedName("update-booking-delivery-option") var updateBookingDeliveryOption: SelectedSeasonDeliveryOption,
    @SerializedName("include-booking-record") var includeBookingRecord: Boolean,
    @SerializedName("is-update") var isUpdate: Boolean
)
