/*
 * Holds an account identifier that Gson serializes under the "account-id" key.
 */
package account

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AccountRequestBody(
    @SerializedName("account-id")
    private val accountId: String
) : Serializable
