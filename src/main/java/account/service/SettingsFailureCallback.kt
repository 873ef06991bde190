/*
 * Reports a thrown error to the wrapped purchase-token refresh callback as a failure result.
 */
package account.service

import app.api.model.RefreshPurchaseTokenResponse
import app.myaccount.injection.Result

internal class SettingsFailureCallback(private val callback: (Result<RefreshPurchaseTokenResponse>) -> Unit) :
    ((Throwable) -> Unit) {
    override fun invoke(error: Throwable) {
        callback.invoke(Result.Failure(error))
    }
}
