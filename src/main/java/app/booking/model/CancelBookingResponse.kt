/*
 * Gson-mapped reply to a cancellation; the status code is public, while the message and success
 * flag are private both in the envelope and in the nested Data.
 */
package app.booking.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CancelBookingResponse(

    @SerializedName("data")
    @Expose
    private var data: Data,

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

    /**
     * Payload under the data key, with its own message and success flag apart from the envelope's.
     */
    data class Data(

        @SerializedName("message")
        @Expose
        private var message: String,

        @SerializedName("success")
        @Expose
        private var success: Boolean
    )
}
