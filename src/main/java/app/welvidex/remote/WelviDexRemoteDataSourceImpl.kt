/*
 * Posts a request DTO to one of two backend endpoints through the injected Ktor HttpClient and
 * returns the decoded reply as Result.Success. Exceptions raised by the call or by decoding come
 * back as Result.Failure. Each Ktor response exception is mapped to its own ApiError type, and 400
 * responses get one extra attempt to read a detailed backend error. The class keeps no state
 * beyond the client, so the two methods can be called in any order.
 */
package app.welvidex.remote

import app.account.ApiError.BackendDetailedRequestError
import app.account.ApiError.ClientRequestError
import app.account.ApiError.IoError
import app.account.ApiError.RedirectError
import app.account.ApiError.ServerError
import app.account.ApiError.UnknownError
import app.account.ApiError.UnknownResponseError
import app.common.BackendDetailedError
import app.myaccount.injection.Result
import app.welvidex.model.WelviDexActionsRequestDto
import app.welvidex.model.WelviDexLinkRequestDto
import dto.DelayRepayActionsApiResponse
import dto.DelayRepayLinkDto
import remote.DelayRepayRemoteDataSource
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.HttpStatusCode
import java.io.IOException

class WelviDexRemoteDataSourceImpl(
    private val client: HttpClient
) : DelayRepayRemoteDataSource {

    companion object {}

    /**
     * The response body is decoded in a separate step from the post, so a payload that cannot be
     * turned into DelayRepayActionsApiResponse fails there and is caught by one of the handlers
     * below.
     */
    override suspend fun getWelviDexAction(request: WelviDexActionsRequestDto?): Result<DelayRepayActionsApiResponse> {
        return try {
            val response = client.post("api/v3/DelayRepay/repayactions") {
                setBody(request)
            }
            val result: DelayRepayActionsApiResponse = response.body()
            Result.Success(result)
        } catch (requestException: ClientRequestException) {
            val apiError = ClientRequestError(requestException)
            // A bad request may carry a detailed error body from the backend
            if (apiError.statusCode == HttpStatusCode.BadRequest.value) {
                try {
                    // The 4xx response body is decoded as BackendDetailedError and wrapped
                    // together with the original exception, so callers get both the backend
                    // details and the HTTP context.
                    val fifServiceUnavailableException =
                        requestException.response.body<BackendDetailedError>()
                    val detailedApiError =
                        BackendDetailedRequestError(fifServiceUnavailableException, requestException)
                    Result.Failure(detailedApiError)
                } catch (e: Exception) {
                    Result.Failure(apiError)
                }
            } else {
                Result.Failure(apiError)
            }
        } catch (redirectResponseException: RedirectResponseException) {
            Result.Failure(RedirectError(redirectResponseException))
        } catch (serverResponseException: ServerResponseException) {
            Result.Failure(ServerError(serverResponseException))
        } catch (ioException: IOException) {
            Result.Failure(IoError(ioException))
        } catch (responseException: ResponseException) {
            Result.Failure(UnknownResponseError(responseException))
        } catch (exception: Exception) {
            Result.Failure(UnknownError(exception))
        }
    }

    /**
     * Same error mapping as getWelviDexAction, with body() chained onto the post.
     */
    override suspend fun getWelviDexLink(request: WelviDexLinkRequestDto?): Result<DelayRepayLinkDto> {
        return try {
            // Chaining body() onto the post leaves no HttpResponse variable; decoding failures are
            // still caught by the same handlers.
            val response: DelayRepayLinkDto = client.post("api/v3/DelayRepay/repaylink") {
                setBody(request)
            }.body()
            Result.Success(response)
        } catch (requestException: ClientRequestException) {
            val apiError = ClientRequestError(requestException)
            // A bad request may carry a detailed error body from the backend
            if (apiError.statusCode == HttpStatusCode.BadRequest.value) {
                try {
                    val fifServiceUnavailableException =
                        requestException.response.body<BackendDetailedError>()
                    val detailedApiError =
                        BackendDetailedRequestError(fifServiceUnavailableException, requestException)
                    Result.Failure(detailedApiError)
                } catch (e: Exception) {
                    Result.Failure(apiError)
                }
            } else {
                Result.Failure(apiError)
            }
        } catch (redirectResponseException: RedirectResponseException) {
            Result.Failure(RedirectError(redirectResponseException))
        } catch (serverResponseException: ServerResponseException) {
            Result.Failure(ServerError(serverResponseException))
        } catch (ioException: IOException) {
            Result.Failure(IoError(ioException))
        } catch (responseException: ResponseException) {
            Result.Failure(UnknownResponseError(responseException))
        } catch (exception: Exception) {
            Result.Failure(UnknownError(exception))
        }
    }
}
