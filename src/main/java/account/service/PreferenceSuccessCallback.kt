/*
 * Wraps a received device-register response in a success result and hands it straight to the
 * callback given at construction.
 */
package account.service

import app.booking.OrderDeviceRegisterResponse
import app.myaccount.injection.Result

internal class PreferenceSuccessCallback(private val callback: (Result<OrderDeviceRegisterResponse>) -> Unit) :
    ((OrderDeviceRegisterResponse) -> Unit) {
    override fun invoke(registerResponse: OrderDeviceRegisterResponse) {
        callback.invoke(Result.Success(registerResponse))
    }


}
