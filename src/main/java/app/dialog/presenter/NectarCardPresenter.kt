/*
 * Validates a card number and submits it through AccountService, then translates the outcome into
 * DialogView calls and analytics events. Calls made outside the request reach the view through the
 * nullable view property, so they do nothing while no view is attached. The request callback
 * instead uses the view captured when the request was sent.
 */
package app.dialog.presenter

import account.AccountService
import app.analytics.nectar.NectarAnalytics
import app.myaccount.injection.Result
import app.styles.BasePresenter
import app.util2.ChecksumValidator
import com.selridex.net.models.FGErrorCode
import com.selridex.net.models.FGErrorCodeException

class NectarCardPresenter(
        private val dao: AccountService,
        private val analytics: NectarAnalytics
) : BasePresenter<DialogView>(), DialogPresenterView {

    /**
     * Runs on every text change in the fragment; showLoading there clears the input error.
     */
    override fun showDialog() {
        view?.showLoading()
    }

    override fun hideDialog() {
        view?.dismiss()
    }

    /**
     * This is the cancel path, so it records a cancellation before dismissing. showRetry and
     * hideDialog dismiss without analytics.
     */
    override fun showProgress() {
        analytics.trackCancelled()
        view?.dismiss()
    }

    override fun showRetry() {
        view?.dismiss()
    }

    /**
     * A submit is tracked for every attempt, including ones that fail validation.
     */
    override fun showMessage(cardNumber: String) {
        analytics.trackSubmit()
        val trimmedCardNumber = cardNumber.trim()
        if (!isValidCardNumber(trimmedCardNumber)) return
        view?.showLoading()
        // When no view is attached, nothing is sent.
        view?.let { currentView ->
            currentView.showRetry()
            // Sends consent true together with the trimmed number. The callback hides progress
            // first, then maps the result.
            dao.updateMarketingConsent(true, trimmedCardNumber) { result ->
                currentView.hideLoading()
                when(result) {
                    is Result.Success -> {
                        analytics.trackSuccess()
                        currentView.showContent()
                    }
                    is Result.Failure -> {
                        // USER_NOT_LOGGED_IN is checked first, so an error list holding both codes
                        // shows the warning. Other error codes give the generic dialog, and any
                        // exception that is not an FGErrorCodeException is tracked as a network
                        // error.
                        when (val error = result.error) {
                            is FGErrorCodeException -> {
                                when {
                                    error.errorList.contains(FGErrorCode.USER_NOT_LOGGED_IN) -> {
                                        analytics.trackError()
                                        currentView.showWarning()
                                    }
                                    error.errorList.contains(FGErrorCode.NECTAR_CARD_INVALID) -> {
                                        analytics.trackInvalidCardNumber()
                                        currentView.showError()
                                    }
                                    else -> {
                                        analytics.trackError()
                                        currentView.showTitle()
                                    }
                                }
                            }
                            else -> {
                                analytics.trackNetworkError()
                                currentView.showTitle()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The length check comes before the checksum. For "", it tracks an empty number and calls
     * showFooter. For "1234", it tracks an invalid number and calls showFooter. For eleven
     * characters that fail ChecksumValidator, it tracks an invalid number and calls showEmpty.
     */
    private fun isValidCardNumber(cardNumber: String): Boolean {
        when {
            cardNumber.length != 11 -> {
                if (cardNumber.isEmpty()) analytics.trackEmptyCardNumber()
                else analytics.trackInvalidCardNumber()
                view?.showFooter()
                return false
            }
            !ChecksumValidator.isValidNumber(cardNumber) -> {
                analytics.trackInvalidCardNumber()
                view?.showEmpty()
                return false
            }
            else -> return true
        }
    }

}
