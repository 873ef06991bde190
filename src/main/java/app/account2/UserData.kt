/*
 * Account profile that Gson fills from hyphenated JSON keys; every property is a nullable var
 * defaulting to null, so absent keys stay null. Addresses become Address objects, while
 * contact-information elements stay as generic values because the list is typed Any.
 */
package app.account2

import com.google.gson.annotations.SerializedName

data class UserData(
    @SerializedName("account-id")
    var accountId: String? = null,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("first-name")
    var firstName: String? = null,

    @SerializedName("user-name")
    var userName: String? = null,

    @SerializedName("last-name")
    var lastName: String? = null,

    @SerializedName("phone-number")
    var phoneNumber: String? = null,

    @SerializedName("email")
    var email: String? = null,

    @SerializedName("status")
    var status: String? = null,

    @SerializedName("created-date-time")
    var createdDateTime: String? = null,

    @SerializedName("contact-information")
    var contactInformation: List<Any>? = null,

    @SerializedName("addresses")
    var addresses: List<Address>? = null
)
