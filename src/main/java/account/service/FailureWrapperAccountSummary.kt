/*
 * Turns a thrown error into Result.Failure and passes it to the account summary result callback.
 */
package account.service

import app.api.model.AccountSummaryResponse
import app.myaccount.injection.Result

class FailureWrapperAccountSummary(
    private val callback: Function1<Result<AccountSummaryResponse>, Unit>
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        callback(Result.Failure(error))
    }
}
