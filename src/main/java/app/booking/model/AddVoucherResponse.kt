/*
 * Gson-mapped reply to adding a voucher; only statusCode can be read from outside, and the other
 * fields stay private and serve deserialisation.
 */
package app.booking.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AddVoucherResponse(

    @SerializedName("data")
    @Expose
    private var data: Boolean,

    @SerializedName("message")
    @Expose
    private var message: String,

    @SerializedName("status-code")
    @Expose
    var statusCode: Int,

    @SerializedName("success")
    @Expose
    private var success: Boolean
)
