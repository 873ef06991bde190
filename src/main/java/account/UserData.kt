package account

import com.google.gson.annotations.SerializedName as c_2

/**
 * Unlike CustomerAddress, all fields here are non-null. contactInformation holds untyped elements
 * that print through their own toString.
 */
data class UserData(
    @c_2("account-id") val accountId: String,
    @c_2("title") val title: String,
    @c_2("first-name") val firstName: String,
    @c_2("user-name") val userName: String,
    @c_2("last-name") val lastName: String,
    @c_2("email") val email: String,
    @c_2("status") val status: String,
    @c_2("created-date-time") val createdDateTime: String,
    @c_2("contact-information") val contactInformation: List<Any>,
    @c_2("addresses") val addresses: List<CustomerAddress>
) {
    override fun toString(): String {
        return "UserData(accountId=$accountId, title=$title, firstName=$firstName, " +
                "userName=$userName, lastName=$lastName, email=$email, status=$status, " +
                "createdDateTime=$createdDateTime, contactInformation=$contactInformation, addresses=$addresses)"
    }
}
