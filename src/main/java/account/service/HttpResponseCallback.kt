/*
 * Maps a Retrofit FullTerms response to a Result: a successful status with a body becomes Success,
 * anything else becomes Failure carrying an Exception.
 */
package account.service

import app.myaccount.injection.Result
import retrofit2.Response
import terms.FullTerms

class HttpResponseCallback(
    private val callback: Function1<Result<FullTerms>, Unit>
) : Function1<Response<FullTerms>, Unit> {
    override fun invoke(response: Response<FullTerms>) {
        if (response.isSuccessful) {
            val body = response.body()
            // A 2xx response may still carry a null body, which is reported as a Failure instead.
            if (body != null) {
                println("Response body: $body")
                println("dataherewithparams: ${body.text}")
                callback(Result.Success(body))
            } else {
                callback(Result.Failure(Exception("Response body is null")))
            }
        } else {
            // Built but never used
            "==${response.code()}"
            val errorBody = response.errorBody()?.string()
            println("Error response: $errorBody")
            // The error text may be null, giving for example "Error: 500 null".
            callback(Result.Failure(Exception("Error: ${response.code()} $errorBody")))
        }
    }
}
