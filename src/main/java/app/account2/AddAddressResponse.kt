package app.account2

import com.google.gson.annotations.SerializedName as c_2

/**
 * All fields default to null, so an instance can be built with any subset of them.
 */
data class AddAddressResponse(
    @c_2("status-code") var statusCode: Int? = null,
    @c_2("data") var data: UserData? = null,
    @c_2("success") var success: Boolean? = null,
    @c_2("message") var message: String? = null
)
