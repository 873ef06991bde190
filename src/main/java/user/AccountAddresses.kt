package user

import com.google.gson.annotations.SerializedName

/** The account part of the account-details reply: the customer's saved addresses. */
data class AccountAddresses(
    @SerializedName("addresses") val addresses: List<SavedAddress>? = null
)

/** One saved address of the account, under the keys the address requests send. */
data class SavedAddress(
    @SerializedName("first-name") val firstName: String? = null,
    @SerializedName("last-name") val lastName: String? = null,
    @SerializedName("address-line-one") val addressLine1: String? = null,
    @SerializedName("address-line-two") val addressLine2: String? = null,
    @SerializedName("address-line-three") val addressLine3: String? = null,
    @SerializedName("town") val town: String? = null,
    @SerializedName("post-code") val postcode: String? = null,
    @SerializedName("county") val county: String? = null,
    @SerializedName("region") val region: String? = null,
    @SerializedName("address-type") val type: String? = null,
    @SerializedName("address-id") val addressId: String? = null,
    @SerializedName("country-code") val countryCode: String? = null,
    @SerializedName("is-default") val isDefault: Boolean? = null
)
