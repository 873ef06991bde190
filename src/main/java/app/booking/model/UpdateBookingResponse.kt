/*
 * Gson-mapped reply to a booking update, with a public status code and data payload, while the
 * envelope's message and flag stay private.
 */
package app.booking.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdateBookingResponse(

    @SerializedName("data")
    @Expose
    var data: Data,

    @SerializedName("message")
    @Expose
    private var message: String,

    @SerializedName("status-code")
    @Expose
    var statusCode: Int,

    @SerializedName("success")
    @Expose
    private var success: Boolean
) {

    data class Data(

        @SerializedName("message")
        @Expose
        private var message: String,

        @SerializedName("success")
        @Expose
        private var success: Boolean
    ) {

        /**
         * Exposes the nested success flag read-only, since the field behind it is private and
         * mutable.
         */
        val isSuccess: Boolean
            get() = success
    }
}
