/*
 * Sends the user's preference choices through AccountService and turns the callback result into
 * calls on the attached LoadingView. The fragment must call attachTokenManager and attachView
 * first, and submitPreferences does nothing while no view is attached. On success the view saves
 * its flags through showRetry and then closes. On failure, or if an Error is thrown while the
 * result is handled, the view shows a generic error dialog.
 */
package app.ui.base

import app.account.ui.LoginNavigator
import app.config2.RemoteConfigProvider
import app.myaccount.injection.AppConfig
import app.myaccount.injection.FeatureFlags
import app.myaccount.injection.Result
import app.styles.BasePresenter

import account.AccountService
import account.UserPreferences

import com.selridex.myaccount.addrailcardmodule.SessionPrefs

import javax.inject.Inject

import rewards.UpdatePreferncesRequest

class NewRegistrationPresenter @Inject constructor(private val configProvider: AppConfig,
                                                   private val dao: AccountService,
                                                   private val analytics: LoginNavigator,
                                                   private val toggleProvider: FeatureFlags,
                                                   private val preferences: UserPreferences,
                                                   private val remoteConfigProvider: RemoteConfigProvider) :
    BasePresenter<LoadingView>() {
    lateinit var tokenManager: SessionPrefs

    fun attachTokenManager(tokenManager: SessionPrefs) {
        this.tokenManager = tokenManager
    }


    /**
     * Each view call inside the callback uses ?., so a view detached in the meantime is skipped.
     * The loader is hidden before the result is inspected, for both outcomes.
     */
    open fun submitPreferences(request: UpdatePreferncesRequest) {
        if (getView() == null) return
        getView()?.showLoader()
        dao.submitComplaint(request) { response ->
            getView()?.hideLoader()
            try {
                when (response) {
                    is Result.Success -> {
                        // showRetry must run before close, because close finishes the activity.
                        getView()?.showRetry()
                        getView()?.close()

                    }
                    is Result.Failure -> {
                        getView()?.showErrorDialog(("Some error occurred"))
                    }
                }
            } catch (ex: Error) {
                getView()?.showErrorDialog(("Some error occurred"))
            }
        }
    }
}
