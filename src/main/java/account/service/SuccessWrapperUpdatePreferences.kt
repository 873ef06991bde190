/*
 * Wraps a received UpdatePreferencesResponse in Result.Success and passes it on, so the callback
 * handles one Result type.
 */
package account.service

import app.myaccount.injection.Result
import rewards.UpdatePreferencesResponse

class SuccessWrapperUpdatePreferences(
    private val callback: Function1<Result<UpdatePreferencesResponse>, Unit>
) : Function1<UpdatePreferencesResponse, Unit> {
    override fun invoke(response: UpdatePreferencesResponse) {
        callback(Result.Success(response))
    }
}
