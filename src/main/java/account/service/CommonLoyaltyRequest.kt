package account.service

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Field name "account-id" is used in JSON; accountId may be null.
 */
data class CommonLoyaltyRequest(
    @field:JsonName("account-id")
    val accountId: String?
)
