/*
 * Pairs a currency string with an amount stored as a floating-point Double.
 */
package app.booking2

import com.google.gson.annotations.SerializedName

data class Money(
        @SerializedName("currency")
        val currency: String,
        @SerializedName("value")
        val value: Double
)
