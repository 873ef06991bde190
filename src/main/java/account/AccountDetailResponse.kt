/*
 * Gson model for an account-detail reply, mapping hyphenated JSON keys onto a status code, success
 * flag, message and a nullable UserData payload.
 */
package account

import com.google.gson.annotations.SerializedName

data class AccountDetailResponse(
    @SerializedName("status-code") val statusCode: Int,
    @SerializedName("data") val data: UserData?,
    @SerializedName("success") val success: Boolean,
    @SerializedName("message") val message: String
) {
    override fun toString(): String {
        return "AccountDetailResponse(statusCode=$statusCode, data=$data, success=$success, message=$message)"
    }
}
