package app.account

import app.common.BackendDetailedError
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import java.io.IOException

sealed class ApiError(private val exception: Throwable) : Throwable(exception) {
    /**
     * statusCode is read from the wrapped response, so every subtype reports the real HTTP status.
     */
    open class ResponseError(
        private val responseException: ResponseException) : ApiError(responseException) {
        val statusCode: Int
        get() = responseException.response.status.value
    }

    data class ClientRequest(private val exception: ClientRequestException) : ResponseError(exception){

        fun isUnauthorized(): Boolean {
            // 401, 422 and 403 are compared against the raw HTTP status code.
            return this.statusCode == 401
        }
        fun isUnprocessableEntity(): Boolean {
            return this.statusCode == 422
        }

        fun isForbidden(): Boolean {
            return this.statusCode == 403
        }
    }

    data class ServerError(private val exception: ServerResponseException) : ResponseError(exception)
    data class Redirect(private val exception: RedirectResponseException) : ResponseError(exception)
    /**
     * Holds a parsed backend error body together with the 4xx exception it came from.
     */
    data class BackendDetailedRequestError(val backendDetailedError: BackendDetailedError, private val exception: ClientRequestException) : ResponseError(exception)
    data class UnknownResponse(private val exception: ResponseException) : ResponseError(exception)
    /**
     * Wraps a throwable that is neither a response error nor an IOException.
     */
    data class UnknownError(private val exception: Throwable) : ApiError(exception)
    data class IO(private val exception: IOException) : ApiError(exception)
}
