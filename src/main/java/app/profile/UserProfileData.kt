/*
 * Gson model of a user profile that maps hyphenated JSON keys to nullable properties, including
 * the list of Address objects.
 */
package app.profile

import app.account2.Address
import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin emits a no-argument constructor that Gson can use,
 * and keys missing from the JSON stay null.
 */
data class UserProfileData(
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
