package app.account2

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field defaults to null. The elements of contactInformation are untyped, so callers must
 * check their runtime type before use.
 */
data class UserData(
    @c_2("account-id")
    var accountId: String? = null,

    @c_2("title")
    var title: String? = null,

    @c_2("first-name")
    var firstName: String? = null,

    @c_2("user-name")
    var userName: String? = null,

    @c_2("last-name")
    var lastName: String? = null,

    @c_2("phone-number")
    var phoneNumber: String? = null,

    @c_2("email")
    var email: String? = null,

    @c_2("status")
    var status: String? = null,

    @c_2("created-date-time")
    var createdDateTime: String? = null,

    @c_2("contact-information")
    var contactInformation: List<Any>? = null,

    @c_2("addresses")
    var addresses: List<Address>? = null
)
