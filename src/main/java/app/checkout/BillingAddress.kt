/*
 * Carries a billing address that Gson maps from hyphenated JSON keys such as "postal-code" to
 * camelCase properties, and that Android can pass as a Parcelable.
 */
package app.checkout

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable and defaults to null, so an address can be built or parsed with any
 * subset of fields, including none at all.
 */
@Parcelize
data class BillingAddress(
    @SerializedName("company")
    val company: String? = null,

    @SerializedName("country-code-alpha2")
    val countryCodeAlpha2: String? = null,

    @SerializedName("country-code-alpha3")
    val countryCodeAlpha3: String? = null,

    @SerializedName("country-code-numeric")
    val countryCodeNumeric: String? = null,

    @SerializedName("country-name")
    val countryName: String? = null,

    @SerializedName("extended-address")
    val extendedAddress: String? = null,

    @SerializedName("first-name")
    val firstName: String? = null,

    @SerializedName("last-name")
    val lastName: String? = null,

    @SerializedName("locality")
    val locality: String? = null,

    @SerializedName("phone-number")
    val phoneNumber: String? = null,

    @SerializedName("postal-code")
    val postalCode: String? = null,

    @SerializedName("region")
    val region: String? = null,

    @SerializedName("street-address")
    val streetAddress: String? = null,
): Parcelable
