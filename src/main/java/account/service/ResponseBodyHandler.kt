/*
 * Turns a Retrofit GetCountriesListData response into a Result for the callback, and prints bodies
 * and errors to standard output along the way. A 2xx response with a body becomes Success. A null
 * body or a non-2xx status becomes Failure.
 */
package account.service

import app.booking.GetCountriesListData
import app.myaccount.injection.Result
import retrofit2.Response

internal class ResponseBodyHandler(
    private val callback: (Result<GetCountriesListData>) -> Unit,
) : (Response<GetCountriesListData>) -> Unit {
    fun handleResponse(response: Response<GetCountriesListData>) {
        if (response.isSuccessful()) {
            val responseBody = response.body()
            if (responseBody != null) {
                // Both the whole body and its data field are printed before Success is reported.
                println("Response body: $responseBody")
                println("dataherewithparams: ${responseBody.data}")
                callback.invoke(Result.Success(responseBody))
            } else {
                callback.invoke(Result.Failure(Exception( "Response body is null")))
                // Handle the case where the response body is null
            }
        } else {
            // Handle the error response
            val errorBody = response.errorBody()?.string()
            println("Error response: $errorBody")
            // For a 404 with error body X, the message is "Error: 404 X"; an absent error body
            // prints as null.
            callback.invoke(Result.Failure(Exception( "Error: " + response.code() + " " + errorBody)))
        }
    }

    override fun invoke(response: Response<GetCountriesListData>) {
        handleResponse(response = response)
    }
}
