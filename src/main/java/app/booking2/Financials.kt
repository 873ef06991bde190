/*
 * Carries the booking's price list as untyped entries, which Gson reads as generic values.
 */
package app.booking2

import com.google.gson.annotations.SerializedName

data class Financials(
        @SerializedName("prices")
        val prices: List<Any>
)
