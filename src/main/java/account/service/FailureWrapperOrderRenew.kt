/*
 * Wraps a thrown error in Result.Failure and forwards it to the callback expecting
 * OrderRenewResponse results.
 */
package account.service

import app.booking.OrderRenewResponse
import app.myaccount.injection.Result

class FailureWrapperOrderRenew(
    private val callback: Function1<Result<OrderRenewResponse>, Unit>
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        callback(Result.Failure(error))
    }
}
