/*
 * Wraps a received StatusResponse in Result.Success and passes it on to the Result callback.
 */
package account.service

import account.StatusResponse
import app.myaccount.injection.Result

class SuccessWrapperStatus(
    private val callback: Function1<Result<StatusResponse>, Unit>
) : Function1<StatusResponse, Unit> {
    override fun invoke(response: StatusResponse) {
        callback(Result.Success(response))
    }
}
