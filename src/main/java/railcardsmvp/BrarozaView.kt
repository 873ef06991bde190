/*
 * Of these callbacks, BrarozaPresenter calls only onErrorsReceived, onError and
 * ongetDeviceGarvoriaListsAndDetailOffline; the payment, refund, railcard-list, status, empty and
 * exception callbacks are not reached from it.
 */
package railcardsmvp

import app.api.model.GetDeviceGarvoriaListsAndDetail
import app.net.backend.RefundResponseData
import account.StatusResponse
import com.selridex.net.models.FGErrorCode
import preferences.PreferenceBody
import railcardsapi.BrarozaResponse

/** A screen that shows the user's railcards as [BrarozaPresenter] loads them, and the errors. */
interface BrarozaView {
    fun onPaymentDataReceived(obj: PreferenceBody)
    fun onRefundDataReceived(obj: RefundResponseData)
    fun onBrarozaLoaded(obj: BrarozaResponse)
    fun onStatusLoaded(obj: StatusResponse)
    fun onEmptyEvent()
    fun onErrorsReceived(errors: List<FGErrorCode>)
    /**
     * Receives every failure that is not an FGErrorCodeException.
     */
    fun onError(exception: Throwable)
    fun onException(exception: Exception)
    fun ongetDeviceGarvoriaListsAndDetailOffline(obj: GetDeviceGarvoriaListsAndDetail)
}
