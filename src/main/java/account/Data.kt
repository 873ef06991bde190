/*
 * Gson model for the user payload of a session-login reply: names, email, verification flag,
 * account id and user context, with every property except emailVerified nullable.
 */
package account

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("name") val name: String?,
    @SerializedName("preferred-username") val preferredUsername: String?,
    @SerializedName("given-name") val givenName: String?,
    @SerializedName("family-name") val familyName: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("email-verified") val emailVerified: Boolean,
    @SerializedName("account-id") val accountId: String?,
    @SerializedName("user-context") val userContext: String?
) {
    /**
     * Keep this hand-written toString in step with the eight properties when adding fields.
     */
    override fun toString(): String {
        return "Data(name=$name, preferredUsername=$preferredUsername, givenName=$givenName, " +
                "familyName=$familyName, email=$email, emailVerified=$emailVerified, " +
                "accountId=$accountId, userContext=$userContext)"
    }
}
