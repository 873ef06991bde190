/*
 * Response model that adds token-refresh fields to BaseResponse and turns the inherited error list
 * into one exception, chosen by what the errors carry.
 */
package com.selridex.net.models

import com.google.gson.annotations.SerializedName

open class BaseRefreshResponse(
    @SerializedName("new-token")
    val newToken: String? = null,
    @SerializedName("retail-hub-refresh-token-used")
    val retailHubRefreshTokenUsed: Boolean? = null,
    rhErrors: List<ErrorItem> = emptyList(),
    response: MbeResponse? = null,
) : BaseResponse(rhErrors, response) {

    val throwable: Exception?
        get() =
            rhErrors?.let { errorItems ->
                when {
                    // Checked in this order: a user-friendly error wins, then any error codes,
                    // then any items at all. An empty rhErrors with coded backend errors still
                    // gives FGErrorCodeException; a null rhErrors gives null.
                    errorItems.any { it.userFriendlyError != null } -> UserFriendlyException(errorItems)
                    errorsCodes.isNotEmpty() -> FGErrorCodeException(errorsCodes)
                    errorItems.isNotEmpty() -> UncategorisedErrorException(errorItems)
                    else -> null
                }
            }
}
