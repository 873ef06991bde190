/*
 * Forwards a thrown backend error to the wrapped callback as a failure result, so callers deal
 * with a single result type.
 */
package account.service

import app.myaccount.injection.Result
import backend.BackendModel

internal class BackendFailureLoggingCallback(private val callback: (Result<BackendModel>) -> Unit) :
    ((Throwable) -> Unit) {
    override fun invoke(error: Throwable) {
        ("==" + error)

        callback.invoke(Result.Failure(error))
    }
}
