/*
 * Passes a thrown error from the user-registration check to the wrapped callback as a failure
 * result.
 */
package account.service

import app.api.model.CheckUserRegisterResponse
import app.myaccount.injection.Result

internal class ModelFailureCallback(private val callback: (Result<CheckUserRegisterResponse?>) -> Unit) :
    ((Throwable) -> Unit) {
    override fun invoke(error: Throwable) {
        callback.invoke(Result.Failure(error))
    }
}
