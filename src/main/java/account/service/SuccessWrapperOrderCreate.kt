/*
 * Wraps a received OrderCreateResponse in Result.Success and passes it on, so the callback handles
 * one type.
 */
package account.service

import app.booking.OrderCreateResponse
import app.myaccount.injection.Result

class SuccessWrapperOrderCreate(
    private val callback: Function1<Result<OrderCreateResponse>, Unit>
) : Function1<OrderCreateResponse, Unit> {
    override fun invoke(response: OrderCreateResponse) {
        callback(Result.Success(response))
    }
}
