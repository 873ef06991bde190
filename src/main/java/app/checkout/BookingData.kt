package app.checkout

import com.google.gson.annotations.SerializedName as c_2

/**
 * Nested inside CheckoutResponse under the "data" key.
 */
data class BookingData(

    @c_2("success")
    var success: Boolean,
    @c_2("message")
    var message: String,
    @c_2("is-booking-confirmed")
    var isBookingConfirmed: Boolean,
    @c_2("retry")
    var retry: Boolean
)
