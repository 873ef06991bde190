/*
 * Runs one network request at a time through RailNetworkManager and hands each outcome to the
 * SelvoDorView. Every request subscribes on the io scheduler and delivers its result on the
 * Android main thread. All five request methods share the single disposable field and dispose the
 * previous subscription before starting their own, so a new request cancels whichever one was
 * still running. Calls that yield a raw Response check isSuccessful and send any failure to
 * handleRequestError. The other calls go through failuresToException, show a message only for
 * UserFriendlyException, and always end in the empty state.
 */
package app.elviria

import app.rail.delivery.SeasonElviRiaOptionsRequest
import app.rail.delivery.ElviRiaOptionsRequest
import app.rail.delivery.UpdateSeasonElviRiaOptionsRequest
import app.rail.net.RailNetworkManager
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.UpdateDeliveryOptionsRequest
import com.selridex.net.models.UserFriendlyException
import com.selridex.net.models.failuresToException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import elviria.update.SelvoDorView

class ElviRiaPresenter(
    private val mController: SelvoDorView,
    private val mNetworkManager: RailNetworkManager,
) : ElviRiaPresenterView {

    /**
     * Holds the subscription of the latest request; once it is disposed, that request's success
     * and error callbacks no longer run.
     */
    private var disposable: Disposable? = null

    /**
     * Splits failures by status code: a wrapped 400 response calls showNetworkError, while a 500
     * response or a non-HTTP error such as a timeout calls showGenericError.
     */
    private fun handleRequestError(error: Throwable) {
        if (error is HttpException && error.code() == 400) {
            mController.showNetworkError(error)
        } else {
            mController.showGenericError(error)
        }
    }

    /**
     * Does nothing when the field is null, which is the case before the first request has started.
     */
    private fun disposeIfPresent(disposable: Disposable?) {
        disposable?.dispose()
    }

    override fun submitDeliveryOptions(elviRiaOptionsRequest: UpdateDeliveryOptionsRequest, userContext: String) {
        // Disposing first stops a slower earlier request from later overwriting the screen with
        // its result.
        disposeIfPresent(disposable)
        disposable = mNetworkManager.updateDeliveryOptions(elviRiaOptionsRequest, userContext)
            .failuresToException()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    mController.showDeliveryUpdate(it)
                }, {
                    // Other failure types show no message, but the view still moves to the empty
                    // state on every failure.
                    if (it is UserFriendlyException) {
                        mController.showGenericError(it)
                    }
                    mController.showEmptyState()
                }
            )
    }

    override fun loadCustomer() {
        disposeIfPresent(disposable)
        disposable = mNetworkManager.customer
            .failuresToException()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    it.data.isUserLoggedOn
                    mController.showEmptyState()
                }, {
                    if (it is UserFriendlyException) {
                        mController.showGenericError(it)
                    }
                    mController.showEmptyState()
                }
            )
    }

    override fun showDeliveryError(web: String?, api: String?) {
        disposeIfPresent(disposable)
        // orEmpty turns a null web or api value into an empty string, so the call always gets
        // non-null arguments. This chain does not use failuresToException, so errors reach the
        // handler unchanged.
        disposable = mNetworkManager.getSmartcardResult(web.orEmpty(), api.orEmpty())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { network ->
                    mController.onSmartcardResult(network)
                },
                { throwable ->
                    if (throwable is UserFriendlyException) {
                        // Only user-facing exceptions get a message here, matching the other
                        // failuresToException-based methods.
                        mController.showGenericError(throwable)
                    }
                    mController.showEmptyState()
                }
            )
    }

    override fun showAddressPicker(elviRiaOptionsRequest: SeasonElviRiaOptionsRequest) {
        disposeIfPresent(disposable)
        disposable = mNetworkManager.getDeliveryOptions(elviRiaOptionsRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ network ->
                if (network.isSuccessful) {
                    // A response that arrives but is not successful is passed to the request error
                    // handling below.
                    mController.showRoute(network.body()!!)
                } else {
                    // Wrapping the unsuccessful Response in an HttpException lets
                    // handleRequestError read its status code, so HTTP failures and transport
                    // errors share one path.
                    handleRequestError(HttpException(network))
                }
            }, { throwable ->
                handleRequestError(throwable)
            })
    }

    override fun showAddressSaved(elviRiaOptionsRequest: UpdateSeasonElviRiaOptionsRequest, userContext: String) {
        disposeIfPresent(disposable)
        disposable = mNetworkManager.updateSeasonDeliveryOptions(elviRiaOptionsRequest, userContext)
            .failuresToException()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // The success value goes straight to the view with no status check, unlike the
                    // Response-based methods.
                    mController.showDeliveryOptions(it)
                }, {
                    if (it is UserFriendlyException) {
                        mController.showGenericError(it)
                    }
                    mController.showEmptyState()
                }
            )
    }

    override fun showAddressError(elviRiaOptionsRequest: ElviRiaOptionsRequest, userContext: String) {
        disposeIfPresent(disposable)
        disposable = mNetworkManager.getSeasonDeliveryOptions(elviRiaOptionsRequest, userContext)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ network ->
                if (network.isSuccessful) {
                    // Runs only for a successful response, whose body is passed on without further
                    // checks.
                    mController.showSearchResults(network.body()!!)
                } else {
                    handleRequestError(HttpException(network))
                }
            }, { throwable ->
                handleRequestError(throwable)
            })
    }
}
