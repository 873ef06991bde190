/*
 * Wraps a thrown error in Result.Failure and forwards it to the callback expecting
 * TransactionResponse results.
 */
package account.service

import app.myaccount.injection.Result
import rewards.TransactionResponse

class FailureWrapperTransaction(
    private val callback: Function1<Result<TransactionResponse>, Unit>
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        callback(Result.Failure(error))
    }
}
