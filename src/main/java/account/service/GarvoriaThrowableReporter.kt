package account.service

import app.myaccount.injection.Result
import garvoria.GarvoriaData

/**
 * Reports a garvoria request error to the callback as a Failure.
 */
internal class GarvoriaThrowableReporter(
    private val callback: (Result<GarvoriaData>) -> Unit,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        callback.invoke(Result.Failure(error = error))
    }
}
