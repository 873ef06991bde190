package app.profile

import app.account2.Address
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Fields are mutable and default to null, so a profile parses from partial JSON, and contact
 * entries stay untyped as Any.
 */
data class UserProfileData(
    @JsonKey("account-id")
    var accountId: String? = null,

    @JsonKey("title")
    var title: String? = null,

    @JsonKey("first-name")
    var firstName: String? = null,

    @JsonKey("user-name")
    var userName: String? = null,

    @JsonKey("last-name")
    var lastName: String? = null,

    @JsonKey("phone-number")
    var phoneNumber: String? = null,

    @JsonKey("email")
    var email: String? = null,

    @JsonKey("status")
    var status: String? = null,

    @JsonKey("created-date-time")
    var createdDateTime: String? = null,

    @JsonKey("contact-information")
    var contactInformation: List<Any>? = null,

    @JsonKey("addresses")
    var addresses: List<Address>? = null
)
