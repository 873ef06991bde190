/*
 * Reports a failure after passing the error through authRepository.mapLockoutError, so the
 * callback receives the mapped error, not the original one.
 */
package account.service

import responses.PayloadData
import app.myaccount.injection.Result

internal class MappedErrorForwarder(
    private val callback: (Result<PayloadData>) -> Unit,
    private val authRepository: AuthRepository,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        val mappedError = authRepository.mapLockoutError(error)
        callback.invoke(Result.Failure(error = mappedError))
    }
}
