package app.account2

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable but has no default, so each argument must be passed explicitly, even if
 * only as null. Each key string is kept exactly as written in its annotation.
 */
data class AddAddressRequest(
    @c_2("post-code")
    val postCode: String?,

    @c_2("address-line-one")
    val addressLineOne: String?,

    @c_2("address-line-two")
    val addressLineTwo: String?,

    @c_2("address-line-three")
    val addressLineThree: String?,

    @c_2("town")
    val town: String?,

    @c_2("region")
    val region: String?,

    @c_2("country-code")
    val countryCode: String?,

    @c_2("address-type")
    val addressType: String?,

    @c_2("is-default")
    val isDefault: Boolean?,

    @c_2("address-id")
    val addressId: String?,

    @c_2("addressee")
    val addressee: String?,

    @c_2("county")
    val county: String?,

    @c_2("country")
    val country: String?

)
