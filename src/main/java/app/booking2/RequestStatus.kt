/*
 * Reports a success flag and a system identifier string returned with the request.
 */
package app.booking2

import com.google.gson.annotations.SerializedName

data class RequestStatus(
        @SerializedName("success")
        val success: Boolean,
        @SerializedName("system-id")
        val systemId: String
)
