/*
 * Holds address fields that Gson writes as JSON, where each property goes out under the hyphenated
 * key in its @SerializedName.
 */
package app.account2

import com.google.gson.annotations.SerializedName

/**
 * No field has a default, so every value must be passed; a null is left out of the JSON unless
 * Gson is set to serialize nulls.
 */
data class AddAddressRequest(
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
