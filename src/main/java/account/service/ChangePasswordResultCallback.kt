/*
 * Relays an already built change-password result to the wrapped callback as it is, success or
 * failure alike, without inspecting it.
 */
package account.service

import app.myaccount.injection.Result
import com.selridex.net.models.ChangePasswordResponse

internal class ChangePasswordResultCallback(private val callback: (Result<ChangePasswordResponse?>) -> Unit) :
    (Result<ChangePasswordResponse?>) -> Unit {
    override fun invoke(result: Result<ChangePasswordResponse?>) {
        callback.invoke((result))
    }

}
