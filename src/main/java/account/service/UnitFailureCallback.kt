/*
 * Wraps a thrown error as a failure result for a callback whose success carries no value.
 */
package account.service

import app.myaccount.injection.Result

internal class UnitFailureCallback(private val callback: (Result<Unit>) -> Unit) :
    ((Throwable) -> Unit) {
    override operator fun invoke(error: Throwable) {
        callback.invoke(Result.Failure(error))
    }
}
