/*
 * Wraps a thrown error in Result.Failure and forwards it to the callback expecting
 * OrderCreateResponse results.
 */
package account.service

import app.booking.OrderCreateResponse
import app.myaccount.injection.Result

class FailureWrapperOrderCreate(
    private val callback: Function1<Result<OrderCreateResponse>, Unit>
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        callback(Result.Failure(error))
    }
}
