/*
 * Gson model of a delete-address reply carrying status code, success flag, message and user
 * details, all nullable.
 */
package app.account3

import com.google.gson.annotations.SerializedName

data class DeleteAddressResponse(
    @SerializedName("status-code")
    var statusCode: Int?,
    @SerializedName("data")
    var data: UserDetailsData?,
    @SerializedName("success")
    var success: Boolean?,
    @SerializedName("message")
    var message: String?
)
