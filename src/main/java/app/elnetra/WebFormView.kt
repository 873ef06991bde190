/*
 * Operations the web-form presenter drives on its screen: showing the page, loading, result and
 * error states, dialogs and navigation.
 */
package app.elnetra

import app.styles.BaseView
import account.ElneTraHolder
import com.selridex.net.models.UserFriendlyException

interface WebFormView : BaseView {
    fun showPageUrl(url: String)
    fun showSubmitSuccess()
    fun showLoadError()
    fun showSubmitError()
    fun showUnknownUrl(url: String)
    fun onOptionChanged()
    fun onSubmitted(downgrade: () -> Unit)
    fun showSubmitted()
    fun navigateBack()
    fun showSubmitResult(result: ElneTraHolder)
    /**
     * By default the positive and cancel actions do nothing, cancelable is false and showNegative
     * is false, so callers pass only the three string ids when they need nothing more.
     */
    fun showConfirmDialog(titleRes: Int, messageRes: Int, positiveBtnRes: Int, positiveAction : () -> Unit = {}, cancelable : Boolean = false, cancelAction : ()-> Unit = {}, showNegative : Boolean = false)
    fun showLoading()
    fun hideLoading()

    /** The error's own message, with a retry button that runs positiveAction. */
    fun showError(error: UserFriendlyException, retryTitle: String?, positiveAction: () -> Unit, cancelAction: () -> Unit) =
        showUserFriendlyErrors(error, retryTitle, null, positiveAction, cancelAction)
}
