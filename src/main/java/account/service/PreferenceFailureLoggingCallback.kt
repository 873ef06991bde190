/*
 * Forwards a thrown error to the preference-body callback as a failure result, so errors arrive
 * through the same Result type.
 */
package account.service

import app.myaccount.injection.Result
import preferences.PreferenceBody

internal class PreferenceFailureLoggingCallback(private val callback: (Result<PreferenceBody?>) -> Unit) :
    ((Throwable) -> Unit) {
    override fun invoke(error: Throwable) {
        ("==" + error)

        callback.invoke(Result.Failure(error))
    }
}
