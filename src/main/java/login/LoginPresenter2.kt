/*
 * Drives the login screen. onLoginClicked checks the email against the pattern from rulesProvider
 * and checks the password, then signIn passes both to repository.changeEmail with a callback. A
 * success goes through fetchCustomerDetail, which may first call repository.fetchLoyaltyStatus
 * before onLoginSuccess hides loading and navigates home. A failure is reduced to one code by
 * handleLoginError and routed to a lockout, invalid-input or generic message. Analytics events go
 * to the nullable router, and all view calls go through getView(), so they do nothing while no
 * view is set.
 */
package login

import android.content.Context
import app.myaccount.injection.FeatureFlags
import app.myaccount.injection.Result
import app.styles.BasePresenter
import app.util2.PasswordRules
import app.wallet.usecase.ClearWalletUseCase
import account.AccountService
import app.analytics3.CombinedAnalytics
import com.selridex.net.models.FGErrorCode
import com.selridex.net.models.FGErrorCodeException
import com.selridex.net.models.UnsupportedLocationError
import com.selridex.net.models.UserFriendlyException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException
import validation.isEmailValid
import validation.isPasswordValid

class LoginPresenter(
        private val repository: AccountService,
        private val router: CombinedAnalytics?,
        private val featureToggle: FeatureFlags,
        private val rulesProvider: PasswordRules,
        private val context: Context?) : BasePresenter<LoginView>(),
        LoginPresenterContract, KoinComponent {

    private val schedulers by inject<ClearWalletUseCase>()

    override fun onViewDestroyed() {
        getView()?.clearFields()
    }

    override fun setView(view: LoginView?) {
        this.view = view
    }

    override fun getView(): LoginView? {
        return view
    }

    /**
     * Both checks run before branching, so one click can report an email error and a password
     * error together and send onSignInClicked(false) twice.
     */
    override fun onLoginClicked(emailId: String?, passwordId: String?) {
        val isEmailValid = emailId?.isEmailValid(rulesProvider.getLongEmailPattern()) ?: false
        val isPasswordValid = passwordId?.isPasswordValid() ?: false

        if (emailId != null && passwordId != null && isEmailValid && isPasswordValid) {
            signIn(emailId, passwordId)
        } else {
            if (!isEmailValid) {
                // A null or empty email that failed validation gets the required message; any
                // other failing email gets the invalid message.
                val emailRequired = emailId != null && emailId.isNotEmpty()

                if (!emailRequired) {
                    getView()?.showEmailRequiredError()
                } else {
                    getView()?.showEmailInvalidError()
                }
                router?.onSignInClicked(false)
            }
            if (!isPasswordValid) {
                // A null or failing password always gets the required message; there is no
                // separate invalid-password message.
                getView()?.showPasswordRequiredError()
                router?.onSignInClicked(false)
            }
        }
    }

    private fun signIn(emailId: String, passwordId: String) {
        router?.onSignInClicked(true)
        getView()?.showLoading()

        repository.changeEmail(emailId, passwordId) { result ->
            when (result) {
                is Result.Success<*> -> fetchCustomerDetail()
                is Result.Failure -> {
                    getView()?.hideLoading()
                    handleLoginError(result)
                }
            }
        }
    }

    private fun fetchCustomerDetail() {
        // With Pico enabled and offline mode off, the loyalty fetch is skipped and login completes
        // at once.
        if (featureToggle.isPicoEnabled() && !featureToggle.isOfflineMode()) {
            onLoginSuccess()
            return
        }

        // Both outcomes end in onLoginSuccess, so a failed loyalty fetch never keeps the user from
        // reaching home.
        repository.fetchLoyaltyStatus { result ->
            when (result) {
                is Result.Success -> {
                    GlobalScope.launch { }
                    onLoginSuccess()
                }
                is Result.Failure -> {
                    getView()?.hideLoading()
                    onLoginSuccess()
                }
            }
        }
    }

    private fun onLoginSuccess() {
        getView()?.hideLoading()
        getView()?.navigateToHome()
    }

    private fun handleLoginError(result: Result.Failure) {
        // The code is the HTTP status if there is one, else the first user-friendly error's code,
        // else the first FGErrorCodeException entry's code. It is null when none of these apply.
        val errorString = when (result.error) {
            is HttpException -> (result.error as HttpException).code()
            else -> {
                (result.error as? UserFriendlyException)?.errors?.get(0)?.userFriendlyError?.code?.let { it ->
                    return@let it
                } ?: run {
                    (result.error as? FGErrorCodeException)?.errorList?.get(0)?.errorCode.also {
                        return@also
                    }
                }
            }
        }

        // Matching compares the untyped value by equality. An HttpException with status 400 takes
        // the 400 branch, while a 500 falls to showGenericError unless it equals one of the two
        // FGErrorCode codes.
        when (errorString) {
            FGErrorCode.LOCKOUT_ERROR.errorCode -> {
                showLockoutError(result)
            }
            FGErrorCode.INVALID_INPUT_ERROR.errorCode -> {
                showInvalidInputError(result)
            }
            400 -> {
                showInvalidInputError(result)
            }
            else -> {
                showGenericError(result)
            }
        }
    }

    private fun showLockoutError(result: Result.Failure) {
        val error = result.error
        // A UserFriendlyException carries its own message for the view; other errors get the
        // default lockout text.
        if (error is UserFriendlyException) {
            getView()?.handleUserFriendlyError(result.error as UserFriendlyException)
        } else {
            getView()?.showDefaultLockoutError()
        }

        router?.onAccountLockedError()
    }

    private fun showGenericError(result: Result.Failure) {
        when (result.error) {
            is UnsupportedLocationError -> getView()?.showLocationSettingsPrompt()

            is UserFriendlyException -> getView()?.handleUserFriendlyError(result.error as UserFriendlyException)

            else -> getView()?.showGenericLoginError()
        }

        // A null localized message is sent as an empty string.
        router?.onGeneralError(
                result.error.localizedMessage
                        ?: ""
        )
    }

    private fun showInvalidInputError(result: Result.Failure) {
        val error = result.error
        if (error is UserFriendlyException) {
            getView()?.handleUserFriendlyError(result.error as UserFriendlyException)
        } else {
            getView()?.showInvalidInputError()
        }

        // The invalid-credentials event is sent whichever message the view showed.
        router?.onInvalidCredentialsError()
    }

    override fun openLocationSettings() {
        router?.onErrorDismissed(context)
    }

    override fun onLoginComplete() {
        getView()?.showHomeScreen()
    }

    override fun onResume() {
        router?.onScreenView()
        router?.onOpened(context)
    }

    override fun prefillEmail() {
        // The view is filled only when a stored login email exists.
        repository.getLoginEmail()?.let { it -> getView()?.fillEmail(it) }
    }
}
