/*
 * Reports a thrown error to the wrapped device-register response callback as a failure result.
 */
package account.service

import app.booking.OrderDeviceRegisterResponse
import app.myaccount.injection.Result

internal class PreferenceFailureCallback(private val callback: (Result<OrderDeviceRegisterResponse>) -> Unit) :
    ((Throwable) -> Unit) {
    override fun invoke(error: Throwable) {
        callback.invoke(Result.Failure(error))
    }
}
