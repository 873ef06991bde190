/*
 * Change-password response body with its own error, details, message, status and success fields
 * beside the inherited ones. statuscode is a separate field and does not set the inherited
 * statusCode.
 */
package com.selridex.net.models

import com.google.gson.annotations.SerializedName

data class ChangePasswordResponse(
    @SerializedName("error")
    val error: String,
    @SerializedName("error-details")
    val changePasswordErrorDetails: ErrorDetails,
    @SerializedName("message")
    val message: String,
    @SerializedName("status-code")
    val statuscode: Int,
    @SerializedName("success")
    val success: Boolean
    ) : BaseResponse() {

    override fun toString(): String =
        "ChangePasswordResponse(error=$error, errorDetails=$changePasswordErrorDetails, message=$message" +
            ", statuscode=$statuscode, success=$success)"
}
