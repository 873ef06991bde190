/*
 * Reports a thrown error to the wrapped device-link response callback as a failure result.
 */
package account.service

import app.booking.OrderDeviceLinkResponse
import app.myaccount.injection.Result

internal class ProfileFailureCallback(private val callback: (Result<OrderDeviceLinkResponse>) -> Unit) :
    ((Throwable) -> Unit) {
    override fun invoke(error: Throwable) {
        callback.invoke(Result.Failure(error))
    }
}
