/*
 * Turns the backend's Retrofit replies for the ticket wallet update and the station search into
 * plain reply bodies for the NetworkManager calls. Both calls pass through toBody, which copies
 * the HTTP status onto the body, turns a 403 into UnsupportedLocationError and otherwise parses
 * the error body into the same type. Callers therefore read most failures from statusCode instead
 * of from an Observable error.
 */
package app.rail.net

import api.BackendApi
import app.config2.FlavourProvider
import app.util3.CrashReporter
import com.google.gson.Gson
import com.selridex.app.model.search.LocationSearchRequest
import com.selridex.app.model.search.LocationSearchResult
import com.selridex.main.tabs.tickets.rail.screens.orderconfirmation.itso.model.TicketWalletRequestModel
import com.selridex.main.tabs.tickets.rail.screens.orderconfirmation.itso.model.TicketWalletResultInfo
import com.selridex.net.models.BaseResponse
import com.selridex.net.models.UnsupportedLocationError
import io.reactivex.Observable
import retrofit2.Response

/**
 * Calls the backend API and hands back the reply bodies. A reply with an error status is read from
 * its error body into the same type, keeping its status, and the failing request is recorded for
 * the crash reports.
 */
class RailTicketRepository(
    private val api: BackendApi,
    flavourProvider: FlavourProvider,
    private val crashReporter: CrashReporter,
) : NetworkManager {

    override fun postTicketWallet(request: TicketWalletRequestModel): Observable<TicketWalletResultInfo> =
        api.updateTicketWallet(request).map { it.toBody(TicketWalletResultInfo::class.java) }

    override fun searchPlaces(request: LocationSearchRequest): Observable<LocationSearchResult> =
        api.searchStation(request).map { it.toBody(LocationSearchResult::class.java) }

    private fun <T : BaseResponse> Response<T>.toBody(type: Class<T>): T =
        if (isSuccessful) {
            // A successful reply must carry a body; the status is copied onto it so callers can
            // tell one 2xx code from another.
            body()!!.apply { statusCode = code() }
        } else {
            // A 403 ends the stream with an error and is not recorded with the crash reporter.
            if (code() == 403) throw UnsupportedLocationError()
            // One key holds the method and URL, so each failure overwrites the one recorded before
            // it.
            crashReporter.setCustomKey("RequestURL", "${raw().request.method} | ${raw().request.url}")
            // An absent or empty error body becomes "{}", since Gson returns null for empty input;
            // e.g. a 500 with no body still yields an object with statusCode 500.
            val errorBody = errorBody()?.string()?.takeIf { it.isNotEmpty() } ?: "{}"
            Gson().fromJson(errorBody, type).apply { statusCode = code() }
        }
}
