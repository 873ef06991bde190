/*
 * Wraps a received OrdersSearchResponse in Result.Success and passes it on, so the callback
 * handles one type.
 */
package account.service

import app.booking.OrdersSearchResponse
import app.myaccount.injection.Result

class SuccessWrapperOrdersSearch(
    private val callback: Function1<Result<OrdersSearchResponse>, Unit>
) : Function1<OrdersSearchResponse, Unit> {
    override fun invoke(response: OrdersSearchResponse) {
        callback(Result.Success(response))
    }
}
