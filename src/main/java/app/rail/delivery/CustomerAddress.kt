/*
 * Holds a customer's postal address and email, which Gson reads and writes under the hyphenated
 * key in each SerializedName annotation.
 */
package app.rail.delivery

import com.google.gson.annotations.SerializedName

/**
 * Every field is a non-null String with no default, so code that builds one must pass all nine.
 */
data class CustomerAddress(
    @SerializedName("addressee") val addressee: String,
    @SerializedName("address-line1") val addressLine1: String,
    @SerializedName("address-line2") val addressLine2: String,
    @SerializedName("town") val town: String,
    @SerializedName("code") val code: String,
    @SerializedName("postcode") val postcode: String,
    @SerializedName("country") val country: String,
    @SerializedName("country-code") val countryCode: String,
    @SerializedName("email") val email: String,
)
