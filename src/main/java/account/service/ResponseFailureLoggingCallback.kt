/*
 * Forwards a thrown error to the profile-model callback as a failure result, so errors arrive
 * through the same Result type.
 */
package account.service

import app.myaccount.injection.Result
import profile.ProfileModel

internal class ResponseFailureLoggingCallback(private val callback: (Result<ProfileModel>) -> Unit) :
    ((Throwable) -> Unit) {
    override fun invoke(error: Throwable) {
        ("==" + error)

        callback.invoke(Result.Failure(error))
    }
}
