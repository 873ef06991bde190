/*
 * Fetches an account summary to get the form's page address, reacts to special addresses the
 * embedded page navigates to, and sends sign-up or update requests through the account service.
 * Each service call first shows loading. Its callback then hides loading or shows the outcome
 * through whatever view is attached at that moment, so results that arrive after the view is
 * cleared change no UI. The last page address is kept so a failed page load can be retried without
 * fetching again. Service errors are split into message errors, user-friendly errors and others,
 * each with its own dialog and analytics event.
 */
package app.elnetra

import app.config2.ResourceProvider
import analytics.Analytics2
import com.selridex.net.models.UserFriendlyException
import error.MessageException
import account.AccountRequestBody
import account.AccountService
import account.ElneTraHolder
import account.CreateUpdateRequest
import content.DisplayText
import app.myaccount.injection.Result
import app.myaccount.injection.StringResourceIds

class WebFormPresenterImpl(private val dao : AccountService, private val analytics: Analytics2, private val resourceProvider: ResourceProvider) : WebFormPresenter {

    private var view : WebFormView? = null
    private var pageUrl = ""
    private var currentUrl  = ""

    override fun setView(view: WebFormView?) {
        this.view = view
    }

    override fun onViewStopped() {
        view?.hideLoading()
    }

    override fun attachView(view: WebFormView) {
        super.attachView(view)
        analytics.trackScreenView()
    }

    /**
     * Nothing is fetched when no view is attached. On success the summary text becomes the page
     * address; on failure the error goes through handleSubmitError.
     */
    override fun loadData() {
        view?.let { view ->
            view.showLoading()
            dao.fetchAccountSummary { when(it){
                is Result.Success -> handlePageUrl(it.value)
                is Result.Failure -> handleSubmitError(it)
            }}
        }

    }

    override fun handleUrl(url: String): Boolean {
        currentUrl = url
        if(url.startsWith(LOADED,true)) {
            // nothing to do once the page has loaded
        } else if(url.startsWith(LOAD_FAILED,true)) {
            analytics.trackLoadFailed()
            showLoadErrorDialog()
        } else if(url.startsWith(SUBMITTED,true)) {
            analytics.trackSubmitted()
            // The view is given handleSubmitted to run as its callback.
            view?.onSubmitted { handleSubmitted()  }
        } else if(url.startsWith(SUBMIT_FAILED,true)) {
            analytics.trackSubmitFailed()
            showSubmitErrorDialog()
        } else if(url.startsWith(OPTION_CHANGED,true)) {
            view?.onOptionChanged()
        } else {
            view?.showUnknownUrl(url)
        }

        return true
    }

    /**
     * Also the retry action of the submit-error dialog.
     */
    override fun retryLoad() {
        view?.showLoading()
        view?.showLoadError()
    }

    override fun submitRequest(reqBody: AccountRequestBody) {
        view?.let { view ->
            view.showLoading()
            dao.signUp(dao.userContext ?: "", reqBody) { when(it) {
                is Result.Success -> handleSubmitResult(it.value)
                is Result.Failure -> logSubmitFailure(it)
            }
            }
        }
    }

    /**
     * Hides the loading indicator and shows the submit error when sign-up fails.
     */
    private fun logSubmitFailure(failure: Result.Failure ) {
        failure.error.message
        view?.let {
            it.hideLoading()
            it.showSubmitError()
        }


    }

    private fun handleSubmitResult(result : ElneTraHolder) {
        view?.showSubmitResult(result)

    }

    /**
     * Success and failure both hide loading. The failure value is not inspected, so every update
     * error shows the same submit error.
     */
    override fun submitCreateUpdate(reqBody: CreateUpdateRequest) {
        view?.let<WebFormView, Unit>{ view ->
            view.showLoading()
            dao.updateQuaneTix(dao.userContext ?: "", reqBody) {
                when (it) {
                    is Result.Success -> handleUpdateSuccess()
                    is Result.Failure -> handleUpdateFailure()
                }
            }
        }
    }

    private fun handleUpdateFailure() {
        view?.let {
            it.hideLoading()
            it.showSubmitError()
        }
    }

    private fun handleUpdateSuccess() {
        view?.let {
            it.hideLoading()
            it.showSubmitSuccess()
        }
    }

    /**
     * Message errors get a one-button dialog whose OK navigates back. Any other error is tracked
     * as unknown: a user-friendly error shows its own message with a retry that reloads, and
     * anything else shows a generic retry dialog that also reloads.
     */
    private fun handleSubmitError(result: Result.Failure) {
        when (result.error) {
            is MessageException -> {
                analytics.trackMessageError()

                showSuccessDialog()
            }
            else -> {
                analytics.trackUnknownError()
                when(result.error) {
                    is UserFriendlyException -> showErrorDialog(result.error)
                    else -> showRetryDialog()

                }

            }
        }
    }


    /**
     * Kept in pageUrl so the load-error dialog can show the same page again without a new fetch.
     */
    private fun handlePageUrl(displayText: DisplayText) {
        pageUrl = displayText.text
        view?.showPageUrl(displayText.text)
    }

    private fun showSuccessDialog() {
        view?.showConfirmDialog(
            StringResourceIds.messageErrorTitle,
            StringResourceIds.messageErrorMessage,
            android.R.string.ok,
            {
                view?.let {
                    it.navigateBack()
                }
            }
        )
    }

    private fun showRetryDialog() {
        view?.let {
            it.showConfirmDialog(
                StringResourceIds.errorTitle,
                StringResourceIds.errorMessage,
                StringResourceIds.retry,
                { loadData() },
                true,
                ::cancelAction
            )
        }
    }

    private fun showLoadErrorDialog() {
        view?.showConfirmDialog(
            StringResourceIds.errorTitle,
            StringResourceIds.errorMessage,
            StringResourceIds.retry,
            { view?.showPageUrl(pageUrl) },
            true,
            ::cancelAction
        )
    }

    private fun showSubmitErrorDialog() {
        view?.showConfirmDialog(
            StringResourceIds.submitErrorTitle,
            StringResourceIds.submitErrorMessage,
            StringResourceIds.submitErrorRetry,
            { retryLoad() },
            true,
            ::cancelAction
        )
    }

    private fun showErrorDialog(userFriendlyException: UserFriendlyException) {
        view?.showError(
                userFriendlyException,
                resourceProvider.getString(StringResourceIds.retry),
                positiveAction = {
                    loadData()
                },
                cancelAction = ::cancelAction
        )
    }

    /**
     * Cancel handler shared by the retry, load-error and submit-error dialogs and the
     * user-friendly error. Cancelling counts as a refresh and moves the view to its submitted
     * state.
     */
    private fun cancelAction() {
        analytics.trackRefresh()
        handleSubmitted()
    }

    fun handleSubmitted() {
        view?.showSubmitted()
    }

    companion object {
        private const val LOADED = "http://loaded"
        private const val LOAD_FAILED = "http://load-failed"
        private const val SUBMITTED = "http://submitted"
        private const val SUBMIT_FAILED = "http://submit-failed"
        private const val OPTION_CHANGED = "http://option-changed"
    }
}
