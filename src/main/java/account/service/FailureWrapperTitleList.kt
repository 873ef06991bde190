/*
 * Wraps a thrown error in Result.Failure and forwards it to the callback expecting
 * TitleListResponse results.
 */
package account.service

import app.api.model.TitleListResponse
import app.myaccount.injection.Result

class FailureWrapperTitleList(
    private val callback: Function1<Result<TitleListResponse>, Unit>
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        callback(Result.Failure(error))
    }
}
