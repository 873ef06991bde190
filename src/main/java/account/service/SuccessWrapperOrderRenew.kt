/*
 * Wraps a received OrderRenewResponse in Result.Success and passes it on, so the callback handles
 * one type.
 */
package account.service

import app.booking.OrderRenewResponse
import app.myaccount.injection.Result

class SuccessWrapperOrderRenew(
    private val callback: Function1<Result<OrderRenewResponse>, Unit>
) : Function1<OrderRenewResponse, Unit> {
    override fun invoke(response: OrderRenewResponse) {
        callback(Result.Success(response))
    }
}
