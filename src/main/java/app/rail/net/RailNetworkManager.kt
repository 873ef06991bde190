package app.rail.net

import api.BackendApi
import app.rail.delivery.ElviRiaOptionsRequest
import app.rail.delivery.SeasonElviRiaOptionsRequest
import app.rail.delivery.UpdateSeasonElviRiaOptionsRequest
import com.selridex.net.models.BaseResponse
import com.selridex.main.tabs.tickets.rail.screens.dalrito.net.model.SeasonDetailsRequest
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.UpdateDeliveryOptionsRequest
import io.reactivex.Observable
import retrofit2.HttpException
import retrofit2.Response

/**
 * The rail backend calls of the delivery-method and photocard screens. Calls whose callers read the
 * parsed body get it unwrapped (a failed status becomes an HttpException, and a BaseResponse body
 * carries the status, as StatusCodeCallAdapterFactory gives it); the others keep the raw Response so
 * their callers can check it.
 */
class RailNetworkManager(private val api: BackendApi) {

    private fun <T : Any> Observable<Response<T>>.bodies(): Observable<T> =
        map { r -> (r.body().takeIf { r.isSuccessful } ?: throw HttpException(r)).also { (it as? BaseResponse)?.statusCode = r.code() } }

    fun updateDeliveryOptions(request: UpdateDeliveryOptionsRequest, userContext: String) =
        api.updateDeliveryOptions(request, userContext).bodies()

    fun updateSeasonDeliveryOptions(request: UpdateSeasonElviRiaOptionsRequest, userContext: String) =
        api.updateTravelPassDeliveryOptions(request, userContext).bodies()

    /** Season (travel pass) delivery options. */
    fun getDeliveryOptions(request: SeasonElviRiaOptionsRequest) = api.getTravelPassDeliveryOptions(request)

    /** Standard booking delivery options; the endpoint takes no session header. */
    @Suppress("UNUSED_PARAMETER")
    fun getSeasonDeliveryOptions(request: ElviRiaOptionsRequest, userContext: String) = api.getDeliveryOptions(request)

    /** The signed-in customer's smartcards; the list endpoint takes only the session. */
    @Suppress("UNUSED_PARAMETER")
    fun getSmartcardResult(userContext: String, apiToken: String) = api.listSmartCards(userContext)

    val customer get() = api.getCustomer().bodies()

    /** The season customer's photocard details. */
    fun getPhotocard(userContext: String) = api.getPhotocard(userContext).bodies()

    /** Submits the season customer's photocard details. */
    fun createPhotocard(userContext: String, request: SeasonDetailsRequest) = api.createPhotocard(userContext, request).bodies()
}
