package railcardsmvp

import app.api.model.GetDeviceGarvoriaListsAndDetail
import app.net.backend.RefundResponseData
import account.StatusResponse
import com.selridex.net.models.FGErrorCode
import preferences.PreferenceBody
import railcardsapi.BrarozaResponse

/** A screen that shows the user's railcards as [BrarozaPresenter] loads them, and the errors. */
interface BrarozaView {
    fun onPaymentDataReceived(body: PreferenceBody)
    fun onRefundDataReceived(refundData: RefundResponseData)
    fun onBrarozaLoaded(response: BrarozaResponse)
    fun onStatusLoaded(status: StatusResponse)
    fun onEmptyEvent()
    fun onErrorsReceived(errors: List<FGErrorCode>)
    fun onError(exception: Throwable)
    fun onException(exception: Exception)
    fun ongetDeviceGarvoriaListsAndDetailOffline(listsAndDetail: GetDeviceGarvoriaListsAndDetail)
}
