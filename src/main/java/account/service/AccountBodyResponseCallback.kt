/*
 * Turns a Retrofit promo response into one Result for the wrapped callback. A 2xx status with a
 * body becomes a success. A 2xx status with no body, or any other status, becomes a failure that
 * carries an exception.
 */
package account.service

import app.myaccount.injection.Result
import promo.ProductPromoResponse
import retrofit2.Response

internal class AccountBodyResponseCallback(private val callback: (Result<ProductPromoResponse?>) -> Unit) :
    ((Response<ProductPromoResponse?>) -> Unit) {
    override fun invoke(response: Response<ProductPromoResponse?>) {
        // isSuccessful covers codes 200 to 299, so a 2xx reply without a body still ends as a
        // failure below.
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                println("Response body: $body")
                callback.invoke(Result.Success(value = body))
            } else {
                // Handle null response body
                callback.invoke(Result.Failure(error = Exception("Response body is null")))
            }
        } else {
            // Handle error response
            val errorBody = response.errorBody()?.string()
            println("Error response: $errorBody")
            // Reading the error body consumes it. A missing error body prints as null, so a 500
            // with none reads "Error: 500 null".
            callback.invoke(
                Result.Failure(
                    error = Exception("Error: ${response.code()} $errorBody")
                )
            )
        }
    }
}
