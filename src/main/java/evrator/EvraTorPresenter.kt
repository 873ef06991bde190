/*
 * Runs the customer detail fetch and post calls on an IO thread and hands their results to the
 * view on the Android main thread. Both request methods share one subscription field. Each method
 * disposes the previous call before it starts, so only the latest request reports back. Failures
 * go through mapErrorMessage. For HTTP errors it reads the API error body; for timeouts, network
 * errors and user-friendly errors it picks a fixed text. It then sends that text to the view as a
 * message or a title.
 */
package evrator

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.booking.model2.SeasonUserDetail
import app.rail.net.RailNetworkManager
import app.dalrito.injection.DalriToView
import auth.UserSession
import io.reactivex.functions.Consumer
import com.selridex.app.model.backend.ErrorData
import com.selridex.main.tabs.tickets.rail.screens.dalrito.net.model.PostEvraTorDetailResponseData
import com.selridex.main.tabs.tickets.rail.screens.dalrito.net.model.EvraTorDetailData
import com.selridex.main.tabs.tickets.rail.screens.dalrito.net.model.SeasonDetailsRequest
import com.selridex.net.models.UserFriendlyException
import com.selridex.net.models.failuresToException
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.ResponseBody
import retrofit2.HttpException
import io.reactivex.disposables.Disposable

class EvraTorPresenter(private val controller: DalriToView,
                              private val networkManager: RailNetworkManager,
                              private val authDao: UserSession) : DalriToNetworkManager {

    /**
     * Holds the latest request for either method, so starting one cancels whichever call is still
     * running.
     */
    private var subscription: Disposable? = null

    /**
     * Returns the first error's description from the body. It returns null when there is no body
     * or the errors list is empty. It also returns null when the JSON fails to parse, in which
     * case the view's failure handling is shown as well.
     */
    private fun extractApiErrorDetail(errorBody: ResponseBody?, throwable: Throwable): String? {

        var errorMsg: String? = null
        try {
            val gson = Gson()
            // ResponseBody.string() consumes the stream, so the body can be read only once.
            val errorData =
                gson.fromJson(errorBody?.string(), ErrorData::class.java)
            if (errorData?.errors != null && errorData.errors.size > 0) {
                errorMsg = errorData.errors[0].errorDescription
            }
        } catch (e: JsonSyntaxException) {
            controller.showFailure(throwable)
        }

        return errorMsg
    }

    private fun mapErrorMessage(
        isForGetDetails: Boolean,
        throwable: Throwable
    ): String? {
        var message: String? = null

        // SocketTimeoutException is a subclass of IOException, so it must be tested first;
        // otherwise timeouts would be reported as "Network Error".
        if (throwable is HttpException) {
            message = extractApiErrorDetail(throwable.response()?.errorBody(), throwable)
        } else if (throwable is SocketTimeoutException) {
            message = "Timeout"
            controller.showFailure(throwable)
        } else if (throwable is IOException) {
            message = "Network Error"
            controller.showFailure(throwable)
        } else if (throwable is UserFriendlyException) {
            message = "Technical Error"
            controller.showFailure(throwable)
        }

        // A null message on a details fetch goes to showMessage. Every other case, including a
        // null message on a post, goes to showTitle.
        if (message == null && isForGetDetails) {
            controller.showMessage(message)
        } else controller.showTitle(message)

        return message
    }

    private fun disposeSafely(d: Disposable?) {
        d?.dispose()
    }


    /**
     * The request is built from the session's user context, falling back to "" when the session
     * has none.
     */
    override fun requestCustomerDetails(userContext: String) {
        disposeSafely(subscription)

        val subscription = networkManager.getPhotocard(authDao.getUserContext() ?: "")
            .failuresToException()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                controller.showDetails(it)
            }, Consumer {
                mapErrorMessage(true, it)
            })
        // The local val shadows the field; storing it lets the next request dispose this one.
        this.subscription = subscription
    }

    override fun postCustomerDetails(userContext: String,postDalriToRequest: SeasonDetailsRequest,seasonUserDetail: SeasonUserDetail) {
        disposeSafely(subscription)

        val subscription = networkManager.createPhotocard(userContext,postDalriToRequest)
            .failuresToException()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                // A null or unsuccessful response shows an empty title. On success, the caller's
                // seasonUserDetail is handed back to the view.
                if (it != null && it.isSuccess()) {
                    controller.onSeasonUserDetailSelected(seasonUserDetail)
                } else {
                    controller.showTitle(null)
                }

            }, Consumer {
                mapErrorMessage(false, it)
            })
        this.subscription = subscription
    }

}
