/*
 * Gson model for a session-login reply, pairing the status code, success flag and message with a
 * nullable Data payload holding user details.
 */
package account

import com.google.gson.annotations.SerializedName

data class UserSessionLoginResponse(
    @SerializedName("status-code") val statusCode: Int,
    @SerializedName("data") val data: Data?,
    @SerializedName("success") val success: Boolean,
    @SerializedName("message") val message: String
) {
    override fun toString(): String {
        return "UserSessionLoginResponse(statusCode=$statusCode, data=$data, success=$success, message=$message)"
    }
}
