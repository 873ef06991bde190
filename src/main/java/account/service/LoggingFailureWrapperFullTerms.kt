/*
 * Wraps a thrown error in Result.Failure and hands it directly to the callback expecting FullTerms
 * results.
 */
package account.service

import app.myaccount.injection.Result
import terms.FullTerms

class LoggingFailureWrapperFullTerms(
    private val callback: Function1<Result<FullTerms>, Unit>
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        // Built but never used
        "==$error"
        callback(Result.Failure(error))
    }
}
