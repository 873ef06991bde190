/*
 * Wraps a received TransactionResponse in Result.Success and passes it on, so the callback handles
 * one type.
 */
package account.service

import app.myaccount.injection.Result
import rewards.TransactionResponse

class SuccessWrapperTransaction(
    private val callback: Function1<Result<TransactionResponse>, Unit>
) : Function1<TransactionResponse, Unit> {
    override fun invoke(response: TransactionResponse) {
        callback(Result.Success(response))
    }
}
