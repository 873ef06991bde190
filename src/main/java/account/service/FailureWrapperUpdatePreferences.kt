/*
 * Wraps a thrown error in Result.Failure and forwards it unchanged to the callback expecting
 * UpdatePreferencesResponse results.
 */
package account.service

import app.myaccount.injection.Result
import rewards.UpdatePreferencesResponse

class FailureWrapperUpdatePreferences(
    private val callback: Function1<Result<UpdatePreferencesResponse>, Unit>
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        callback(Result.Failure(error))
    }
}
