/*
 * Gson request body for an address update, where each @SerializedName sets the hyphenated JSON key
 * a property uses, such as postCode written as "post-code".
 */
package app.profile

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and has no default, so a caller must pass all fourteen values and use
 * null for any that do not apply.
 */
data class UpdateAddressRequest(

    @SerializedName("id")
    val id: String?,

    @SerializedName("post-code")
    val postCode: String?,

    @SerializedName("address-line-one")
    val addressLineOne: String?,

    @SerializedName("address-line-two")
    val addressLineTwo: String?,

    @SerializedName("address-line-three")
    val addressLineThree: String?,

    @SerializedName("town")
    val town: String?,

    @SerializedName("region")
    val region: String?,

    @SerializedName("country-code")
    val countryCode: String?,

    @SerializedName("address-type")
    val addressType: String?,

    @SerializedName("is-default")
    val isDefault: Boolean?,

    @SerializedName("address-id")
    val addressId: String?,

    @SerializedName("addressee")
    val addressee: String?,

    @SerializedName("county")
    val county: String?,

    @SerializedName("country")
    val country: String?
)
