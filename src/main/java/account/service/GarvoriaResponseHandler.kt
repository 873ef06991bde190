/*
 * Turns a Retrofit GarvoriaData response into a Result for the callback. A 2xx response with a
 * body stores the access token in SessionPrefs and then reports Success. A null body or a non-2xx
 * status becomes a Failure instead.
 */
package account.service

import app.myaccount.injection.Result
import com.selridex.myaccount.addrailcardmodule.SessionPrefs
import di.AppContextHolder
import garvoria.GarvoriaData
import retrofit2.Response

/**
 * Handles a garvoria response and stores its access token before reporting success.
 */
internal class GarvoriaResponseHandler(
    private val callback: (Result<GarvoriaData>) -> Unit,
) : (Response<GarvoriaData>) -> Unit {
    fun handleGarvoriaResponse(response: Response<GarvoriaData>) {
        if (response.isSuccessful()) {
            val ok = response.body()
            if (ok != null) {
                // The token is saved before the callback runs, so code reacting to Success sees it
                // already stored.
                SessionPrefs.getInstance(AppContextHolder.appContext).setAccessToken(ok.getData().getAccessToken())
                callback.invoke(Result.Success(value = ok))
            } else {
                callback.invoke(Result.Failure(error = Exception("Response body is null")))
            }
        } else {
            // For a 500 with error body X, the message is "Error: 500 X"; an absent error body
            // prints as null.
            val errorBody = response.errorBody()?.string()
            callback.invoke(Result.Failure(error = Exception("Error: ${response.code()} $errorBody")))
        }
    }

    override fun invoke(response: Response<GarvoriaData>) {
        handleGarvoriaResponse(response = response)
    }
}
