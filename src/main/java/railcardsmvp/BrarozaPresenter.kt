/*
 * Calls the account service's fetchDisruptions with the token and routes its Result to the
 * attached BrarozaView. Success goes to ongetDeviceGarvoriaListsAndDetailOffline, an
 * FGErrorCodeException goes to onErrorsReceived with its error list, and any other failure goes to
 * onError.
 */
package railcardsmvp

import account.AccountService
import app.myaccount.injection.Result
import com.selridex.net.models.FGErrorCodeException
import javax.inject.Inject

/** Loads the railcards held for this device with the given access token and hands them to the view. */
class BrarozaPresenter @Inject constructor(private val service: AccountService) {

    /**
     * Null until attachView; a reply that arrives while it is null is dropped by the safe calls.
     */
    private var view: BrarozaView? = null

    fun attachView(view: BrarozaView) {
        this.view = view
    }

    fun loadBraroza(accessToken: String) {
        service.fetchDisruptions(accessToken) { result ->
            when (result) {
                is Result.Success -> view?.ongetDeviceGarvoriaListsAndDetailOffline(result.value)
                is Result.Failure -> when (val error = result.error) {
                    is FGErrorCodeException -> view?.onErrorsReceived(error.errorList)
                    else -> view?.onError(error)
                }
            }
        }
    }
}
