/*
 * Gson request body carrying a voucher code and its PIN under the keys code and pin.
 */
package app.booking.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AddVoucherRequest(

    @SerializedName("code")
    @Expose
    private val code: String,

    @SerializedName("pin")
    @Expose
    private val pin: String)
