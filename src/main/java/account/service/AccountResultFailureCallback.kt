/*
 * Wraps any thrown error as a failure result for the order-confirmation callback held by this
 * adapter.
 */
package account.service

import app.api.model.OrderConfirmResponse
import app.myaccount.injection.Result

internal class AccountResultFailureCallback(private val callback: (Result<OrderConfirmResponse>) -> Unit) :
    ((Throwable) -> Unit) {
    override fun invoke(error: Throwable) {
        callback.invoke(Result.Failure(error))
    }
}
