package account.service

import json.JsonName

/**
 * Field name "account-id" is used in JSON; accountId may be null.
 */
data class CommonLoyaltyRequest(
    @field:JsonName("account-id")
    val accountId: String?
)
