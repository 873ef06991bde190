/*
 * Routes the account screen to a destination based on AccountService's authentication state, the
 * isSignedIn feature flag and the remote-config isEnabled flag. The MyAccountView is held in a
 * nullable field set through setView. Every navigation call goes through view?, so a call made
 * before setView, or after setView(null), shows nothing. Several callbacks end in
 * navigateToDestination, which sends authenticated users to the directory and everyone else to
 * sign-out.
 */
package app.myaccount.injection

import account.AccountService
import app.account.ApiError
import app.config2.RemoteConfigProvider
import app.styles.WebCallBackContract
import com.selridex.net.models.FGErrorCode

internal class MyTicketPresenter(
    private val dao: AccountService,
    private val featureToggle: FeatureFlags,
    private val remoteConfigProvider: RemoteConfigProvider,
    private var webCallBackContract: WebCallBackContract
) : TicketView {
    private var view: MyAccountView? = null

    override fun hideLoading() {
        navigateToDestination()
    }


    /**
     * The first choice is by success: a failure shows profile when the remote flag is not true,
     * and saved cards otherwise. A success shows settings only when the first detailed backend
     * error code equals NECTAR_0001; any other success falls back. A second, separate choice may
     * then also show travel history or braroza.
     */
    override fun showTicket(success: Boolean, error: ApiError) {
        val isAuthenticated = dao.isAuthenticated()
        // isEnabled() may return null, and only true counts as on.
        val mainMenu =
            remoteConfigProvider.isEnabled() == true

        if (!success && !mainMenu) {
            view?.showProfile()
        } else if (!success) {
            view?.showSavedCards()
        } else {
            if ((error as? ApiError.BackendDetailedRequestError)?.backendDetailedError?.errors?.firstOrNull()?.detail?.code == FGErrorCode.NECTAR_0001.errorCode) {
                view?.showSettings()
            } else {
                navigateFallback()
            }
        }
        // With the remote flag on, braroza show for any authenticated user regardless of
        // isSignedIn.
        if (featureToggle.isSignedIn && !mainMenu && isAuthenticated) {
            view?.showTravelHistory()
        } else if (mainMenu && isAuthenticated) {
            view?.showMyBraroza()
        }
    }

    override fun attachView(myAccountView: MyAccountView) {
        super.attachView(myAccountView)
    }

    override fun showError() {
        // The logout call runs even when no view is attached.
        webCallBackContract.logout()
        view?.showHelp()
    }

    override fun showEmpty() {
        navigateToDestination()
    }

    override fun publish() = navigateToDestination()

    override fun goToMyTicket() {
        webCallBackContract.goToMyTicket()
    }

    fun getView(): MyAccountView? = view

    fun navigateToDestination() {
        view?.let {
                if (dao.isAuthenticated()) {
                    it.goToDirectory()
                } else {
                    it.showSignOut()
                }
        }
    }

    override fun showContent() {
        val isAuthenticated = dao.isAuthenticated()

        // Travel history needs the remote flag to be off, because isEnabled() returning null
        // counts as off. Braroza need it on.
        if (featureToggle.isSignedIn && remoteConfigProvider.isEnabled() != true && isAuthenticated) {
            view?.showTravelHistory()
        } else if (featureToggle.isSignedIn && isAuthenticated) {
            view?.showMyBraroza()
        } else {
            navigateFallback()
        }
    }

    private fun navigateFallback() {
        navigateToDestination()
    }

    override fun setView(view: MyAccountView?) {
        this.view = view
    }

    override fun showProgress() {
        // Falls back when the signed-in flag is off or the remote flag is true; in all other cases
        // it does nothing.
        if (!featureToggle.isSignedIn || remoteConfigProvider.isEnabled() == true) {
            navigateFallback()
        }
    }

    override fun refresh() {
        if (featureToggle.isSignedIn) {
            navigateFallback()
        }
    }

}
