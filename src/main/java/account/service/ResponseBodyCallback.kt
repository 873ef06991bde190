/*
 * Converts a Retrofit profile response into a Result for the wrapped callback. It succeeds only
 * when the status is 2xx and a body is present. Otherwise it fails with an exception that
 * describes the problem.
 */
package account.service

import app.myaccount.injection.Result
import profile.ProfileModel
import retrofit2.Response

internal class ResponseBodyCallback(private val callback: (Result<ProfileModel>) -> Unit) :
    ((Response<ProfileModel>) -> Unit) {
    override fun invoke(response: Response<ProfileModel>) {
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

            // The failure message joins the status code and the error text. With code 403 and
            // error text "denied", it reads "Error: 403 denied".
            val errorBody = response.errorBody()?.string()
            callback.invoke(
                Result.Failure(
                    error = Exception("Error: ${response.code()} $errorBody")
                )
            )
        }
    }
}
