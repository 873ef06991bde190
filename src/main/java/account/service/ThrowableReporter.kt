/*
 * Forwards any Throwable unchanged to the GetCountriesListData callback as Result.Failure, for use
 * as an error function.
 */
package account.service

import app.booking.GetCountriesListData
import app.myaccount.injection.Result

internal class ThrowableReporter(
    private val callback: (Result<GetCountriesListData>) -> Unit,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        callback.invoke(Result.Failure(error = error))
    }
}
