package account

import com.google.gson.annotations.SerializedName as c_2

/**
 * toString includes the nested UserData, so every account field appears in the string.
 */
data class AccountDetailResponse(
    @c_2("status-code") val statusCode: Int,
    @c_2("data") val data: UserData?,
    @c_2("success") val success: Boolean,
    @c_2("message") val message: String
) {
    override fun toString(): String {
        return "AccountDetailResponse(statusCode=$statusCode, data=$data, success=$success, message=$message)"
    }
}
