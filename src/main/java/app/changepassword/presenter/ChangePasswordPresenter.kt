/*
 * Sends the password change to AccountService and passes the outcome to the attached
 * ChangePasswordView. The current and new passwords are gzip-compressed and Base64-encoded before
 * they are sent, while the confirmation goes as typed. A ChangePasswordResultHandler built for
 * each request receives the Result and chooses which view method shows it.
 */
package app.changepassword.presenter

import account.AccountService
import android.util.Base64
import com.selridex.net.models.ChangePasswordResponse
import com.selridex.net.models.FGErrorCode
import com.selridex.net.models.FGErrorCodeException
import com.selridex.net.models.UserFriendlyException
import app.styles.BasePresenter
import app.myaccount.injection.Result
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPOutputStream

class ChangePasswordPresenter(private val dao: AccountService) : BasePresenter<ChangePasswordView>(), ChangePasswordPresenterView {

    // Gzip-compresses the password and returns it Base64-encoded without line breaks.
    private fun encryptPassword(password: String): String {
        val stream = ByteArrayOutputStream()

        GZIPOutputStream(stream).use { it.write(password.toByteArray(Charsets.UTF_8)) }

        return Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP)
    }


    override fun submitPasswordChange(currentPassword: String, newPassword: String, confirmPassword: String) {
        // Nothing is sent when no view is attached.
        view?.also { callback ->
            callback.showRetry()
            // The handler keeps this callback itself, so the result reaches the same view even
            // after detachView.
            dao.updateSecurityDetails(encryptPassword(currentPassword), encryptPassword(newPassword), confirmPassword, ChangePasswordResultHandler(callback))
        }

    }

    override fun showSuccess() {
        view?.showSuccessMessage()
    }

    override fun showError() {
        view?.showLoading()
    }

    /**
     * Implements Function1 so it can be passed where a (Result<ChangePasswordResponse>) -> Unit
     * callback is expected.
     */
    private class ChangePasswordResultHandler(private val view: ChangePasswordView) : Function1<Result<ChangePasswordResponse>, Unit> {
        override fun invoke(result: Result<ChangePasswordResponse>) {
            handleResult(result)
        }

        fun handleResult(result: Result<ChangePasswordResponse>) {
            // The progress layout is hidden first, on every outcome.
            view.hideLoading()
            when (result) {
                is Result.Success -> view.showResponse(result)
                is Result.Failure -> {
                    val error = result.error

                    when (error) {
                        is UserFriendlyException -> {
                            // A not-logged-in code in either exception type goes to showException.
                            // For FGErrorCodeException, any other non-empty list is shown as error
                            // codes, while an empty list or any other error type gets showFailure.
                            if (error.errorCodesString().contains(FGErrorCode.USER_NOT_LOGGED_IN.errorCode)) {
                                view.showException(error)
                            } else {
                                view.showFailure(error)
                            }
                        }
                        is FGErrorCodeException ->  {
                            if(error.errorList.isNotEmpty() && error.errorList.contains(FGErrorCode.USER_NOT_LOGGED_IN)) {
                                view.showException(error)
                            } else if (error.errorList.isNotEmpty()) {
                                view.showErrorCodes(error.errorList)
                            } else {
                                view.showFailure(error)
                            }
                        }
                        else -> view.showFailure(error)
                    }

                }
            }
        }
    }
}
