/*
 * Wraps a received device-link response in a success result and passes it unchanged to the
 * callback given at construction.
 */
package account.service

import app.booking.OrderDeviceLinkResponse
import app.myaccount.injection.Result

internal class ProfileSuccessCallback(private val callback: (Result<OrderDeviceLinkResponse>) -> Unit) :
    ((OrderDeviceLinkResponse) -> Unit) {
    override fun invoke(linkResponse: OrderDeviceLinkResponse) {
        callback.invoke(Result.Success(linkResponse))
    }



}
