/*
 * Wraps a received AccountSummaryResponse in Result.Success and passes it on, so the callback
 * handles one Result type.
 */
package account.service

import app.api.model.AccountSummaryResponse
import app.myaccount.injection.Result

class SuccessWrapperAccountSummary(
    private val callback: Function1<Result<AccountSummaryResponse>, Unit>
) : Function1<AccountSummaryResponse, Unit> {
    override fun invoke(response: AccountSummaryResponse) {
        callback(Result.Success(response))
    }
}
