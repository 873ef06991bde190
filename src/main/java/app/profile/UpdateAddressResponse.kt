package app.profile

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Every field defaults to null, so the response parses even when some keys are absent from the
 * body.
 */
data class UpdateAddressResponse constructor(

    @JsonKey("status-code")
    var statusCode: Int? = null,

    @JsonKey("data")
    var data: UserProfileData? = null,

    @JsonKey("success")
    var success: Boolean? = null,

    @JsonKey("message")
    var message: String? = null

)
