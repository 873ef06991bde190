/*
 * Wraps a received FirstResultResponse in Result.Success and passes it on, so the callback handles
 * one type.
 */
package account.service

import app.booking.FirstResultResponse
import app.myaccount.injection.Result

class SuccessWrapperFirstResult(
    private val callback: Function1<Result<FirstResultResponse>, Unit>
) : Function1<FirstResultResponse, Unit> {
    override fun invoke(response: FirstResultResponse) {
        callback(Result.Success(response))
    }
}
