package account

import com.google.gson.annotations.SerializedName as c_2

/**
 * emailVerified is the only non-nullable field. Every other value may be null and prints as "null"
 * in toString.
 */
data class Data(
    @c_2("name") val name: String?,
    @c_2("preferred-username") val preferredUsername: String?,
    @c_2("given-name") val givenName: String?,
    @c_2("family-name") val familyName: String?,
    @c_2("email") val email: String?,
    @c_2("email-verified") val emailVerified: Boolean,
    @c_2("account-id") val accountId: String?,
    @c_2("user-context") val userContext: String?
) {
    override fun toString(): String {
        return "Data(name=$name, preferredUsername=$preferredUsername, givenName=$givenName, " +
                "familyName=$familyName, email=$email, emailVerified=$emailVerified, " +
                "accountId=$accountId, userContext=$userContext)"
    }
}
