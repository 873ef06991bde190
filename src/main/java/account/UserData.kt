/*
 * Gson model for the account-detail payload, holding identity fields, status, a creation time
 * string, a contact list and nested CustomerAddress entries.
 */
package account

import com.google.gson.annotations.SerializedName

/**
 * Because contactInformation is typed List<Any>, Gson decodes its entries as generic maps, lists,
 * strings or numbers rather than a model class.
 */
data class UserData(
    @SerializedName("account-id") val accountId: String,
    @SerializedName("title") val title: String,
    @SerializedName("first-name") val firstName: String,
    @SerializedName("user-name") val userName: String,
    @SerializedName("last-name") val lastName: String,
    @SerializedName("email") val email: String,
    @SerializedName("status") val status: String,
    @SerializedName("created-date-time") val createdDateTime: String,
    @SerializedName("contact-information") val contactInformation: List<Any>,
    @SerializedName("addresses") val addresses: List<CustomerAddress>
) {
    override fun toString(): String {
        return "UserData(accountId=$accountId, title=$title, firstName=$firstName, " +
                "userName=$userName, lastName=$lastName, email=$email, status=$status, " +
                "createdDateTime=$createdDateTime, contactInformation=$contactInformation, addresses=$addresses)"
    }
}
