/*
 * Turns a Retrofit list-type response into a Result for the wrapped callback. A 2xx status with a
 * body is a success. A 2xx status without a body, or any non-2xx status, is a failure.
 */
package account.service

import app.myaccount.injection.Result
import garvoria.BrarozaTypeListResponse
import retrofit2.Response

internal class EntityResponseCallback(private val callback: (Result<BrarozaTypeListResponse>) -> Unit) :
    ((Response<BrarozaTypeListResponse>) -> Unit) {
    override fun invoke(response: Response<BrarozaTypeListResponse>) {
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                // Both the whole body and its data field are printed to standard output before the
                // success is delivered.
                println("Response body: $body")
                println("dataherewithparams: ${body.data}")

                callback.invoke(Result.Success(value = body))
            } else {
                // Handle null response body
                callback.invoke(Result.Failure(error = Exception("Response body is null")))
            }
        } else {
            // Handle error response
            val errorBody = response.errorBody()?.string()
            // A null error body shows as null in both the printed line and the exception text.
            println("Error response: $errorBody")
            callback.invoke(
                Result.Failure(
                    error = Exception("Error: ${response.code()} $errorBody")
                )
            )
        }
    }
}
