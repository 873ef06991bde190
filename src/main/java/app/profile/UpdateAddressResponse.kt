/*
 * Gson model of the reply to an address update, with a status code, success flag, message and the
 * profile data.
 */
package app.profile

import com.google.gson.annotations.SerializedName

data class UpdateAddressResponse constructor(

    @SerializedName("status-code")
    var statusCode: Int? = null,

    @SerializedName("data")
    var data: UserProfileData? = null,

    @SerializedName("success")
    var success: Boolean? = null,

    @SerializedName("message")
    var message: String? = null

)
