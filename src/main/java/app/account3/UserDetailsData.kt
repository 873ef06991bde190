/*
 * Gson model of a user's account details, mapping hyphenated JSON keys such as "first-name" onto
 * nullable properties, with addresses held as Address objects.
 */
package app.account3

import app.account2.Address
import com.google.gson.annotations.SerializedName

/**
 * contactInformation elements are typed Any?, so Gson fills them with generic maps, lists or
 * primitives.
 */
data class UserDetailsData (
    @SerializedName("account-id")
    var accountId: String?,
    @SerializedName("title")
    var title: String?,

    @SerializedName("first-name")
    var firstName: String?,

    @SerializedName("user-name")
    var userName: String?,
    @SerializedName("last-name")
    var lastName: String?,

    @SerializedName("phone-number")
    var phoneNumber: String?,

    @SerializedName("email")
    var email: String?,

    @SerializedName("status")
    var status: String?,
    @SerializedName("created-date-time")
    var createdDateTime: String?,
    @SerializedName("contact-information")
    var contactInformation: List<Any?>?,
    @SerializedName("addresses")
    var addresses: List<Address>?
)
