/*
 * Wraps any Throwable in Result.Failure and passes it to the CustomerDetailRequestData callback,
 * so it can serve as an error function.
 */
package account.service

import app.api.model.CustomerDetailRequestData
import app.myaccount.injection.Result

internal class DataErrorForwarder(
    private val callback: (Result<CustomerDetailRequestData>) -> Unit,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        callback.invoke(Result.Failure(error = error))
    }
}
