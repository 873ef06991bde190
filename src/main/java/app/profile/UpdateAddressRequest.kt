package app.profile

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Every field is nullable, so a partial address can be built, and each property maps to the
 * hyphenated JSON key in its annotation.
 */
data class UpdateAddressRequest(

    @JsonKey("id")
    val id: String?,

    @JsonKey("post-code")
    val postCode: String?,

    @JsonKey("address-line-one")
    val addressLineOne: String?,

    @JsonKey("address-line-two")
    val addressLineTwo: String?,

    @JsonKey("address-line-three")
    val addressLineThree: String?,

    @JsonKey("town")
    val town: String?,

    @JsonKey("region")
    val region: String?,

    @JsonKey("country-code")
    val countryCode: String?,

    @JsonKey("address-type")
    val addressType: String?,

    @JsonKey("is-default")
    val isDefault: Boolean?,

    @JsonKey("address-id")
    val addressId: String?,

    @JsonKey("addressee")
    val addressee: String?,

    @JsonKey("county")
    val county: String?,

    @JsonKey("country")
    val country: String?
)
