/*
 * Converts a thrown error into Result.Failure and forwards it to the DisplayText result callback.
 */
package account.service

import app.myaccount.injection.Result
import content.DisplayText

class FailureWrapperDisplayText(
    private val callback: Function1<Result<DisplayText>, Unit>
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        callback(Result.Failure(error))
    }
}
