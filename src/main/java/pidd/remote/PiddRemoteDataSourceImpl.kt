/*
 * Fetches passenger disruption information over HTTP with Ktor and returns the outcome as a Result
 * instead of throwing. getPidd makes the request and passes Ktor response exceptions to
 * handleResponseException, which maps each HTTP failure kind to a matching ApiError.
 */
package pidd.remote

import app.account.ApiError
import models.PiddResponseDto
import app.common.BackendDetailedError
import app.myaccount.injection.Result
import datasource.PiddRemoteDataSource
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.get
import java.io.IOException

class PiddRemoteDataSourceImpl(
    private val client: HttpClient
) : PiddRemoteDataSource {

    override suspend fun getPidd(): Result<PiddResponseDto> {
        // Catch order matters: the response exceptions and IO errors must be handled before the
        // final Exception catch, which turns anything else into UnknownError.
        return try {
            val response =
                client.get("api/v4/passenger-information-during-disruption")
            (Result.Success(response.body()))
        } catch (error: ResponseException) {
            handleResponseException(error)
        } catch (error: IOException) {
            Result.Failure(ApiError.IoError(error))
        } catch (error: Exception) {
            Result.Failure(ApiError.UnknownError(error))
        }
    }

    private suspend fun handleResponseException(error: ResponseException): Result<PiddResponseDto> {
        return when (error) {
            is RedirectResponseException -> {
                Result.Failure(ApiError.RedirectError(error))
            }

            is ClientRequestException -> {
                (if (ApiError.ClientRequestError(error).statusCode != 400) {
                    // Any client error other than 400, e.g. a 404, becomes a plain
                    // ClientRequestError.
                    Result.Failure(ApiError.ClientRequestError(error))
                } else {
                    try {
                        // For a 400 the body is read as a BackendDetailedError; if it cannot be
                        // parsed, the plain client error is returned instead.
                        val backendError: BackendDetailedError = error.response.body()
                        Result.Failure(ApiError.BackendDetailedRequestError(backendError, error))
                    } catch (e: Exception) {
                        Result.Failure(ApiError.ClientRequestError(error))
                    }
                })
            }

            is ServerResponseException -> Result.Failure(ApiError.ServerError(error))
            else -> Result.Failure(ApiError.UnknownResponseError(error))
        }
    }

    companion object
}
