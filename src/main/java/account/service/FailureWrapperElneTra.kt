/*
 * Wraps a thrown error in Result.Failure and forwards it to the ElneTraHolder result callback.
 */
package account.service

import account.ElneTraHolder
import app.myaccount.injection.Result

class FailureWrapperElneTra(
    private val callback: Function1<Result<ElneTraHolder>, Unit>
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        callback(Result.Failure(error))
    }
}
