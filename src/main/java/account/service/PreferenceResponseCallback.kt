/*
 * Converts a Retrofit preference response into a Result. A 2xx status with a body yields a
 * success. A missing body or a non-2xx status yields a failure.
 */
package account.service

import app.myaccount.injection.Result
import preferences.PreferenceBody
import retrofit2.Response

internal class PreferenceResponseCallback(private val callback: (Result<PreferenceBody?>) -> Unit) :
    ((Response<PreferenceBody?>) -> Unit) {
    override fun invoke(response: Response<PreferenceBody?>) {
        if (response.isSuccessful) {
            val body = response.body()
            // The response type allows a null body, but a null here is reported as a failure and
            // never as a null success.
            if (body != null) {
                callback.invoke(Result.Success(value = body))
            } else {
                // Handle null response body
                callback.invoke(Result.Failure(error = Exception("Response body is null")))
            }
        } else {
            // Handle error response
            ("==" + response.code())

            // The failure message joins the status code and the error text, for example "Error:
            // 404 null" when no error body exists.
            val errorBody = response.errorBody()?.string()
            callback.invoke(
                Result.Failure(
                    error = Exception("Error: ${response.code()} $errorBody")
                )
            )
        }
    }
}
