/*
 * Base of the parsed responses: holds the body's error list and mobile backend response, plus a
 * status code, and derives success flags, codes, messages and details from them. Most getters use
 * rhErrors first and fall back to the backend errors when it is empty.
 */
package com.selridex.net.models

import com.google.gson.annotations.SerializedName

open class BaseResponse(
    @SerializedName("errors")
    var rhErrors: List<ErrorItem>? = emptyList(),
    @SerializedName("mbe-response")
    val mobileBackend: MbeResponse? = null,
) {

    /**
     * Stays -1 until assigned, so isSuccessful and isErrorGraceful are both false by default.
     */
    var statusCode: Int = -1

    val isSuccessful: Boolean
        get() = statusCode in 200..299

    val isErrorGraceful: Boolean
        get() = statusCode in 400..499

    val errors: List<ErrorItem>
        get() = when (val errorItems = rhErrors) {
            // A null list gives empty at once, without checking the backend.
            null -> emptyList()
            else -> if (errorItems.isEmpty()) mobileBackend?.mobileBackendErrors.orEmpty() else errorItems
        }

    /**
     * Will return [UserFriendlyError]'s [UserFriendlyError.code]s if they exists on the errors
     * or returns [ErrorItem]'s [ErrorItem.errorCode] if [UserFriendlyError] were not presents,
     *  or the error codes of the [mobileBackend] errors, and returns empty otherwise
     */
    val errorsCodes: List<FGErrorCode>
        get() = when (val errorItems = rhErrors) {
            null -> emptyList()
            else -> {
                // Example: items with errorCode "A" and no user-friendly code give ["A"]; if the
                // items have no codes either, the backend error codes are used.
                val codesList = errorItems.mapNotNull { error ->
                    error.userFriendlyError?.code?.let { code -> FGErrorCode.createOrNull(code) }
                }.takeIf { it.isNotEmpty() }
                    ?: errorItems.mapNotNull { errorItem -> errorItem.errorCode }
                codesList.takeIf { it.isNotEmpty() }
                    ?: mobileBackend?.mobileBackendErrors?.mapNotNull { it.errorCode } ?: emptyList()
            }
        }

    /**
     * Null when rhErrors is null, and may also be null when the backend has no errors.
     */
    val userFriendlyErrors: List<UserFriendlyError>?
        get() = rhErrors?.let { errorItems ->
            errorItems.mapNotNull { it.userFriendlyError }
                .takeIf { it.isNotEmpty() }
                ?: mobileBackend?.mobileBackendErrors?.mapNotNull { it.userFriendlyError }
        }

    val errorMessage: String?
        get() = userFriendlyErrors?.firstOrNull()?.detail
            ?: errors.firstOrNull()?.errorDesc

    /**
     * Example: with no errors and statusCode 404 this returns "404".
     */
    val errorCode: String
        get() = userFriendlyErrors?.firstOrNull()?.code
            ?: errors.firstOrNull()?.errorCode?.errorCode
            ?: statusCode.toString()

    val errorDetails: com.selridex.app.model.backend.ErrorDetails?
        get() = errors.firstOrNull()?.let { error ->
            com.selridex.app.model.backend.ErrorDetails(error.errorCode?.errorCode, error.errorDesc)
        }
}
