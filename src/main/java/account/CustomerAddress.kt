/*
 * Gson model for one postal address inside UserData.addresses; every property is declared
 * nullable, so callers must null-check each field before use.
 */
package account

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName key strings bind each property to the JSON, so renaming a Kotlin property is
 * harmless but changing a key breaks parsing.
 */
data class CustomerAddress(
    @SerializedName("id") val id: String?,
    @SerializedName("post-code") val postCode: String?,
    @SerializedName("address-line-one") val addressLineOne: String?,
    @SerializedName("address-line-two") val addressLineTwo: String?,
    @SerializedName("address-line-three") val addressLineThree: String?,
    @SerializedName("town") val town: String?,
    @SerializedName("region") val region: String?,
    @SerializedName("country-code") val countryCode: String?,
    @SerializedName("address-type") val addressType: String?,
    @SerializedName("is-default") val isDefault: Boolean?,
    @SerializedName("address-id") val addressId: String?,
    @SerializedName("addressee") val addressee: String?,
    @SerializedName("county") val county: String?,
    @SerializedName("country") val country: String?
) {
    /**
     * The hand-written toString lists all fourteen properties in declaration order, so any new
     * property must be added here by hand.
     */
    override fun toString(): String {
        return "CustomerAddress(id=$id, postCode=$postCode, addressLineOne=$addressLineOne, " +
                "addressLineTwo=$addressLineTwo, addressLineThree=$addressLineThree, town=$town, " +
                "region=$region, countryCode=$countryCode, addressType=$addressType, isDefault=$isDefault, " +
                "addressId=$addressId, addressee=$addressee, county=$county, country=$country)"
    }
}
