/*
 * Request body; Gson maps the nullable accountId to the JSON key account-id.
 */
package account.service

import com.google.gson.annotations.SerializedName

data class CommonLoyaltyRequest(
    @field:SerializedName("account-id")
    val accountId: String?
)
