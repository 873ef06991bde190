package account.service

import app.myaccount.injection.Result
import garvoria.BrarozaTypeListResponse

/**
 * Hands any thrown error to the garvoria list callback as a failure.
 */
internal class EntityFailureCallback(private val callback: (Result<BrarozaTypeListResponse>) -> Unit) :
    ((Throwable) -> Unit) {
    override fun invoke(error: Throwable) {
        callback.invoke(Result.Failure(error))
    }
}
