/*
 * Gson currency and amount pair, both nullable, with the amount kept as a string.
 */
package app.booking.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CancellationData(

    @SerializedName("currency")
    @Expose
    private val currency: String?,

    @SerializedName("value")
    @Expose
    private val value: String?
)
