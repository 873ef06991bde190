package account.service

import app.myaccount.injection.Result
import responses.ResultData

/**
 * Reports a garvoria result error to the callback as a Failure.
 */
internal class ErrorPassThrough(
    private val callback: (Result<ResultData>) -> Unit,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        callback.invoke(Result.Failure(error = error))
    }
}
