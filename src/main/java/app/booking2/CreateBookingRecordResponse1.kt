/*
 * Wraps the reply to a booking-creation request: the record locator, the last hold time as a raw
 * string, the full BookingRecord, a RequestStatus and a conversation token.
 */
package app.booking2

import com.google.gson.annotations.SerializedName

data class CreateBookingRecordResponse1(
        @SerializedName("record-locator")
        val recordLocator: String,
        @SerializedName("last-hold-date-time")
        val lastHoldDateTime: String,
        @SerializedName("last-hold-date-time-specified")
        val lastHoldDateTimeSpecified: Boolean,
        @SerializedName("booking-record")
        val bookingRecord: BookingRecord,
        @SerializedName("request-status")
        val requestStatus: RequestStatus,
        @SerializedName("conversation-token")
        val conversationToken: String
)
