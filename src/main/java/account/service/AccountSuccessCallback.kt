/*
 * Wraps a received order-confirmation response in a success result and hands it to the wrapped
 * callback unchanged.
 */
package account.service

import app.api.model.OrderConfirmResponse
import app.myaccount.injection.Result

internal class AccountSuccessCallback(private val callback: (Result<OrderConfirmResponse>) -> Unit) :
    ((OrderConfirmResponse) -> Unit) {
    override fun invoke(confirmResponse: OrderConfirmResponse) {
        callback.invoke(Result.Success(confirmResponse))
    }



}
