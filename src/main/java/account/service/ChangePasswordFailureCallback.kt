/*
 * Reports a thrown error from the change-password call to the wrapped callback as a failure
 * result.
 */
package account.service

import app.myaccount.injection.Result
import com.selridex.net.models.ChangePasswordResponse

internal class ChangePasswordFailureCallback(private val callback: (Result<ChangePasswordResponse?>) -> Unit) :
    ((Throwable) -> Unit) {
    override fun invoke(throwable: Throwable) {
        callback.invoke(Result.Failure(throwable))
    }
}
