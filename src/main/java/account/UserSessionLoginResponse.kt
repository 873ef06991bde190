package account

import com.google.gson.annotations.SerializedName as c_2

/**
 * data may be null, and toString prints the nested Data record in full.
 */
data class UserSessionLoginResponse(
    @c_2("status-code") val statusCode: Int,
    @c_2("data") val data: Data?,
    @c_2("success") val success: Boolean,
    @c_2("message") val message: String
) {
    override fun toString(): String {
        return "UserSessionLoginResponse(statusCode=$statusCode, data=$data, success=$success, message=$message)"
    }
}
