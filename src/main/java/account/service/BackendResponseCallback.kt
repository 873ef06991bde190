/*
 * Converts a Retrofit backend-model response into a Result. It succeeds only for a 2xx status
 * whose body is present. Otherwise it fails, and the exception text names the problem.
 */
package account.service

import app.myaccount.injection.Result
import backend.BackendModel
import retrofit2.Response

internal class BackendResponseCallback(private val callback: (Result<BackendModel>) -> Unit) :
    ((Response<BackendModel>) -> Unit) {
    override fun invoke(response: Response<BackendModel>) {
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                callback.invoke(Result.Success(value = body))
            } else {
                // Handle null response body
                callback.invoke(Result.Failure(error = Exception("Response body is null")))
            }
        } else {
            // Handle error response
            ("==" + response.code())

            // Reading the error body consumes it. A null error body appears as the word null in
            // the message, for example "Error: 401 null".
            val errorBody = response.errorBody()?.string()
            callback.invoke(
                Result.Failure(
                    error = Exception("Error: ${response.code()} $errorBody")
                )
            )
        }
    }
}
