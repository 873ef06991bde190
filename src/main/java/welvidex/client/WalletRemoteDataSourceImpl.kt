/*
 * Calls the wallet booking endpoints through a Ktor HttpClient and wraps each outcome in Result
 * instead of throwing. fetch and refresh decode the response as WalletResultDto and share one
 * catch chain. responseFailure sorts response exceptions by Ktor subtype and hands 4xx ones to
 * clientRequestFailure, which reads a backend error body on 400. I/O failures become IoError, and
 * any other exception becomes UnknownError.
 */
package welvidex.client

import app.account.ApiError
import app.common.BackendDetailedError
import app.myaccount.injection.Result
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import java.io.IOException
import transport.api.ApiService
import wallet.remote.model.TicketDetailsRequest
import wallet.remote.model.WalletResultDto

/**
 * Wallet-feature implementation of [ApiService].
 * Owns exception handling and maps every failure to ApiError inside Result.
 */
public class WalletRemoteDataSourceImpl(
    private val client: HttpClient,
) : ApiService {

    /**
     * Sends request as the POST body and decodes the reply as WalletResultDto. A null request is
     * passed to setBody as is. The ResponseException branch must come before the general Exception
     * branch, or HTTP failures would be reported as UnknownError.
     */
    override suspend fun fetch(request: TicketDetailsRequest?): Result<WalletResultDto> =
        try {
            val response: HttpResponse = client.post("api/v3/UserBooking/ticketdetails") {
                setBody(request)
            }.body()
            Result.Success(response.call.body<WalletResultDto>())
        } catch (exception: ResponseException) {
            responseFailure(exception)
        } catch (exception: IOException) {
            Result.Failure(ApiError.IoError(exception))
        } catch (exception: Exception) {
            Result.Failure(ApiError.UnknownError(exception))
        }

    /**
     * Issues a GET with pagenumber=0 and pagesize=200 as query parameters. The reply is decoded
     * and failures are classified the same way as in fetch.
     */
    override suspend fun refresh(): Result<WalletResultDto> =
        try {
            val response = client.get("api/v3/UserBooking/bookingdetails") {
                parameter("pagenumber", 0)
                parameter("pagesize", 200)
            }
            Result.Success(response.call.body<WalletResultDto>())
        } catch (exception: ResponseException) {
            responseFailure(exception)
        } catch (exception: IOException) {
            Result.Failure(ApiError.IoError(exception))
        } catch (exception: Exception) {
            Result.Failure(ApiError.UnknownError(exception))
        }

    /**
     * Chooses the error by Ktor subtype. Redirect covers 3xx, ClientRequest covers 4xx and
     * ServerResponse covers 5xx. Any other ResponseException becomes UnknownResponseError.
     */
    private suspend fun <T> responseFailure(
        exception: ResponseException,
    ): Result<T> = when (exception) {
        is RedirectResponseException -> Result.Failure(ApiError.RedirectError(exception))
        is ClientRequestException -> clientRequestFailure(exception)
        is ServerResponseException -> Result.Failure(ApiError.ServerError(exception))
        else -> Result.Failure(ApiError.UnknownResponseError(exception))
    }

    /**
     * Builds a ClientRequestError only to read its statusCode. For example, a 404 goes straight to
     * ClientRequestError, while a 400 first tries to decode a detailed backend error.
     */
    private suspend fun <T> clientRequestFailure(
        exception: ClientRequestException,
    ): Result<T> = when (ApiError.ClientRequestError(exception).statusCode) {
        HttpStatusCode.BadRequest.value ->
            try {
                // Decoding the 400 body as BackendDetailedError can throw. That is why it sits
                // inside its own try.
                Result.Failure(
                    ApiError.BackendDetailedRequestError(
                        backendDetailedError = exception.response.call.body<BackendDetailedError>(),
                        exception = exception,
                    ),
                )
            } catch (@Suppress("SwallowedException") ignored: Exception) {
                // Unreadable 400 body — fall through to the generic client-request error.
                Result.Failure(ApiError.ClientRequestError(exception))
            }
        else -> Result.Failure(ApiError.ClientRequestError(exception))
    }

    /**
     * An empty companion gives the class a receiver on which companion extensions can be declared.
     */
    public companion object
}
