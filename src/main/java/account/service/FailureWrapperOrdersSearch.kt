/*
 * Wraps a thrown error in Result.Failure and forwards it to the callback expecting
 * OrdersSearchResponse results.
 */
package account.service

import app.booking.OrdersSearchResponse
import app.myaccount.injection.Result

class FailureWrapperOrdersSearch(
    private val callback: Function1<Result<OrdersSearchResponse>, Unit>
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        callback(Result.Failure(error))
    }
}
