/*
 * Holds one view, reads the stored access token, shows progress, calls the account service and
 * routes the callback's result to that view. attachView must come first, because every view call
 * is a safe call and is skipped while no view is attached. onBackClicked only forwards to
 * navigateBack.
 */
package app.util3

import account.AccountService
import app.myaccount.injection.Result
import com.selridex.myaccount.addrailcardmodule.SessionPrefs
import com.selridex.net.models.FGErrorCodeException
import di.AppContextHolder
import javax.inject.Inject

/**
 * Loads the railcards held for this device with the signed-in user's token and hands them to the
 * list screen; a failure goes to the screen as an error.
 */
class GarvoriaPresenter @Inject constructor(private val service: AccountService) {

    /**
     * Null until attachView and never cleared in this class, so the last attached view keeps
     * getting callbacks.
     */
    private var view: GarvoriaView? = null

    fun attachView(view: GarvoriaView) {
        this.view = view
    }

    fun onBackClicked() {
        view?.navigateBack()
    }

    /** The device list does not depend on a station: [stationCrs] is not sent. */
    fun loadBraroza(stationCrs: String) {
        // With no stored token, orEmpty still yields a String and the request is sent anyway.
        val token = SessionPrefs.getInstance(AppContextHolder.appContext).getAccessToken().orEmpty()
        view?.showProgress()
        service.fetchDisruptions(token) { result ->
            view?.hideProgress()
            // An FGErrorCodeException hands its list of error codes to showErrors; any other
            // failure goes whole to showError.
            when (result) {
                is Result.Success -> view?.ongetDeviceGarvoriaListsAndDetailOffline(result.value)
                is Result.Failure -> when (val error = result.error) {
                    is FGErrorCodeException -> view?.showErrors(error.errorList)
                    else -> view?.showError(error)
                }
            }
        }
    }
}
