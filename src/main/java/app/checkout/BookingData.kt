/*
 * Gson-mapped booking result carrying success, message, confirmation and retry flags, each bound
 * to a JSON key by SerializedName.
 */
package app.checkout

import com.google.gson.annotations.SerializedName

data class BookingData(

    @SerializedName("success")
    var success: Boolean,
    @SerializedName("message")
    var message: String,
    @SerializedName("is-booking-confirmed")
    var isBookingConfirmed: Boolean,
    @SerializedName("retry")
    var retry: Boolean
)
