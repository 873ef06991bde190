/*
 * Wraps a thrown error in Result.Failure and forwards it to the callback expecting
 * FirstResultResponse results.
 */
package account.service

import app.booking.FirstResultResponse
import app.myaccount.injection.Result

class FailureWrapperFirstResult(
    private val callback: Function1<Result<FirstResultResponse>, Unit>
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        callback(Result.Failure(error))
    }
}
