package account

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable, so callers must handle any part of an address being absent. Data-class
 * equality compares all fourteen fields, so copies that differ only in isDefault are not equal.
 */
data class CustomerAddress(
    @c_2("id") val id: String?,
    @c_2("post-code") val postCode: String?,
    @c_2("address-line-one") val addressLineOne: String?,
    @c_2("address-line-two") val addressLineTwo: String?,
    @c_2("address-line-three") val addressLineThree: String?,
    @c_2("town") val town: String?,
    @c_2("region") val region: String?,
    @c_2("country-code") val countryCode: String?,
    @c_2("address-type") val addressType: String?,
    @c_2("is-default") val isDefault: Boolean?,
    @c_2("address-id") val addressId: String?,
    @c_2("addressee") val addressee: String?,
    @c_2("county") val county: String?,
    @c_2("country") val country: String?
) {
    override fun toString(): String {
        return "CustomerAddress(id=$id, postCode=$postCode, addressLineOne=$addressLineOne, " +
                "addressLineTwo=$addressLineTwo, addressLineThree=$addressLineThree, town=$town, " +
                "region=$region, countryCode=$countryCode, addressType=$addressType, isDefault=$isDefault, " +
                "addressId=$addressId, addressee=$addressee, county=$county, country=$country)"
    }
}
