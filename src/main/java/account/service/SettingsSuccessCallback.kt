/*
 * Wraps a received purchase-token refresh response in a success result and passes it unchanged to
 * the callback given at construction.
 */
package account.service

import app.api.model.RefreshPurchaseTokenResponse
import app.myaccount.injection.Result

internal class SettingsSuccessCallback(private val callback: (Result<RefreshPurchaseTokenResponse>) -> Unit) :
    ((RefreshPurchaseTokenResponse) -> Unit) {
    override fun invoke(tokenResponse: RefreshPurchaseTokenResponse) {
        callback.invoke(Result.Success(tokenResponse))
    }



}
