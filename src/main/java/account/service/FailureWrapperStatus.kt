/*
 * Wraps a thrown error in Result.Failure and forwards it to the StatusResponse result callback.
 */
package account.service

import account.StatusResponse
import app.myaccount.injection.Result

class FailureWrapperStatus(
    private val callback: Function1<Result<StatusResponse>, Unit>
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        callback(Result.Failure(error))
    }
}
