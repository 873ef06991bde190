/*
 * Gson model of a token response, with four fields mapped from JSON keys. Only data is readable
 * from outside, and its private setter leaves it for Gson to fill by reflection. equals compares
 * all four fields.
 */
package app.token.api

import com.google.gson.annotations.SerializedName

class TokenResponse {

    @SerializedName("status-code")
    private var statusCode: Int = 0
    @SerializedName("data")
    var data: String? = null
        private set
    @SerializedName("success")
    private var success: Boolean = false
    @SerializedName("message")
    private var message: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TokenResponse) return false
        if (statusCode != other.statusCode) return false
        if (data != other.data) return false
        if (success != other.success) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        // A null data or message adds 0. For example, status 200, null data, success true and null
        // message give 31*(31*(31*200+0)+1)+0 = 5958231.
        return (31 * (31 * (31 * statusCode.hashCode() + (data?.hashCode() ?: 0)) + (if (success) 1 else 0)) + message.hashCode())
    }

    override fun toString(): String {
        return "GenerateTokenApiResponse(statusCode=$statusCode, data=$data, success=$success, message=$message)"
    }

}
