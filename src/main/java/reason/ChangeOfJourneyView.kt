/*
 * Declares what ChangeOfJourneyPresenter asks of its screen: onward navigation, a two-button error
 * dialog, the help page, a dialog outcome and the spinner.
 */
package reason

import app.styles.BaseView
import com.selridex.app.model.selvodor.RalriLinRequestWL

/** The change-of-journey reason screen, as its presenter drives it. */
interface ChangeOfJourneyView : BaseView {
    fun navigateToSelvoDor()
    fun navigateToJourneyResults(searchRequest: RalriLinRequestWL)
    /**
     * Button texts and actions may be null; clientRef carries the error code from a failed
     * submission and is null for a failed load.
     */
    fun showErrorDialog(
        title: String?,
        message: String?,
        positiveButtonText: String?,
        negativeButtonText: String?,
        positiveButtonAction: (() -> Unit)?,
        negativeButtonAction: (() -> Unit)?,
        clientRef: String?
    )
    fun startWebsite(url: String)
    fun handleDialogResult(success: Boolean)
    fun showLoading(isLoading: Boolean)
}
