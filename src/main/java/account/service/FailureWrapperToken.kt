/*
 * Wraps a thrown error in Result.Failure and forwards it to the TokenResponse result callback.
 */
package account.service

import app.myaccount.injection.Result
import app.token.api.TokenResponse

class FailureWrapperToken(
    private val callback: Function1<Result<TokenResponse>, Unit>
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        callback(Result.Failure(error))
    }
}
