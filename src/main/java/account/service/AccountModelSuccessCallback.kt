/*
 * Wraps a received user-registration check response in a success result and forwards it to the
 * callback given at construction. It never produces a failure itself.
 */
package account.service

import app.api.model.CheckUserRegisterResponse
import app.myaccount.injection.Result

internal class AccountModelSuccessCallback(private val callback: (Result<CheckUserRegisterResponse?>) -> Unit) :
    ((CheckUserRegisterResponse) -> Unit) {
    override fun invoke(registerResponse: CheckUserRegisterResponse) {
        callback.invoke(Result.Success(registerResponse))
    }



}
