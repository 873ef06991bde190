/*
 * Loads the list of garvoria card types through AuthRepository and reports progress, the list or
 * errors to the attached GarvoriaTypesView. attachView must be called before loadGarvoriaTypes,
 * because the load does nothing while getView() returns null. injectTokenManager must run before
 * tokenManager is read. On failure, a not-logged-in code leads to showUserNotLoggedIn, and other
 * errors lead to showError or showErrors.
 */
package app.obteza

import account.AccountService
import account.service.AuthRepository
import app.myaccount.injection.Result
import app.styles.BasePresenter
import com.selridex.myaccount.addrailcardmodule.SessionPrefs
import com.selridex.net.models.FGErrorCode
import com.selridex.net.models.FGErrorCodeException
import com.selridex.net.models.UserFriendlyException
import garvoria.BrarozaTypeListResponse

class GarvoriaTypesPresenter (
    private val dao: AuthRepository,
    private val api: AccountService
) : BasePresenter<GarvoriaTypesView>(), GarvoriaTypesContract {

    /**
     * Reading this before injectTokenManager throws UninitializedPropertyAccessException.
     */
    lateinit var tokenManager: SessionPrefs

    override fun getView(): GarvoriaTypesView? {
        return view
    }

    fun injectTokenManager(tokenManager: SessionPrefs) {
        this.tokenManager = tokenManager
    }

    override fun attachView(view: GarvoriaTypesView) {
        this.view = view
    }


    fun hideLoading() {
        getView()?.setLoading(false)
    }

    /**
     * The whole body runs inside getView()?.run, so no fetch is started when no view is attached.
     */
    override fun loadGarvoriaTypes(accessToken: String) {
        getView()?.run {
            if (getView() != null) {
                showProgress()
            }

            // Results are delivered to the view that was attached when the request started
            dao.fetchRewards(accessToken) { response ->
                if (getView() != null) {
                    // getView() is read again inside the callback because the view can be replaced
                    // or cleared while the request is in flight.
                    hideLoading()
                }

                when (response) {
                    is Result.Success -> {
                        if (getView() != null) {
                            // The cast assumes a successful result always carries a
                            // BrarozaTypeListResponse, and it throws ClassCastException
                            // otherwise.
                            val cardsList = response.value as BrarozaTypeListResponse
                            showGarvoriaTypes(cardsList)
                        }
                    }
                    is Result.Failure -> {
                        // Failure routing by exception type: user-friendly errors are checked by
                        // their code string, coded errors by their list, and any other Throwable
                        // goes straight to showError.
                        when (val exception = response.error) {
                            is UserFriendlyException -> {
                                when {
                                    // This is a substring test on the joined code string, so any
                                    // code text containing the not-logged-in code also matches.
                                    exception.errorCodesString().contains(FGErrorCode.USER_NOT_LOGGED_IN.errorCode) -> showUserNotLoggedIn(exception)
                                    else -> showError(exception)
                                }
                            }
                            is FGErrorCodeException -> {
                                when {
                                    // An FGErrorCodeException with an empty errorList falls back
                                    // to showError with the whole exception, because showErrors
                                    // would get nothing to show.
                                    exception.errorList.isNotEmpty() -> {
                                        when {
                                            // A not-logged-in code anywhere in the list takes
                                            // priority over the other codes, which are then not
                                            // shown.
                                            exception.errorList.contains(FGErrorCode.USER_NOT_LOGGED_IN) -> showUserNotLoggedIn(exception)
                                            else -> showErrors(exception.errorList)
                                        }
                                    }
                                   else -> showError(exception)
                                }
                            }
                            else -> showError(exception)
                        }
                    }
                }
            }
        }
    }

    /**
     * Forwards to the view, and does nothing when none is attached.
     */
    fun showEmptyState() {
        getView()?.showEmptyState()
    }
}
