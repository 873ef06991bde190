/*
 * Wraps a received TokenResponse in Result.Success and passes it on to the Result callback.
 */
package account.service

import app.myaccount.injection.Result
import app.token.api.TokenResponse

class SuccessWrapperToken(
    private val callback: Function1<Result<TokenResponse>, Unit>
) : Function1<TokenResponse, Unit> {
    override fun invoke(response: TokenResponse) {
        callback(Result.Success(response))
    }
}
