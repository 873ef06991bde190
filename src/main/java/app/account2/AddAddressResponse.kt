/*
 * Gson fills this from a reply's hyphenated keys; any missing key stays null.
 */
package app.account2

import com.google.gson.annotations.SerializedName

data class AddAddressResponse(
    @SerializedName("status-code") var statusCode: Int? = null,
    @SerializedName("data") var data: UserData? = null,
    @SerializedName("success") var success: Boolean? = null,
    @SerializedName("message") var message: String? = null
)
