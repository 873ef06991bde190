package account.service

import app.booking.GarvoriaTypesResponse
import app.myaccount.injection.Result

/**
 * Wraps a transport or mapping error for the garvoria types callback as a Failure.
 */
internal class ThrowableForwarder(
    private val callback: (Result<GarvoriaTypesResponse>) -> Unit,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        callback.invoke(Result.Failure(error))
    }
}
