/*
 * Drives the refund amendment options screen. It sends navigation and failure dialogs to the
 * attached view and logs analytics that differ by app flavour. Picking an option stores it and
 * sends a begin-refund request as an effect; a later proceedWithRefund gives that stored option to
 * the view. Options come from the shared base view model's journey list and are dispatched to the
 * reducer that holds the screen state.
 */
package app.refunds.options

import analytics.Analytics2
import app.config2.FlavourProvider
import app.config2.ResourceProvider
import app.net.backend.AmendmentOption
import app.net.backend.BeginRefundBackendData
import app.net.backend.BeginRefundRequest
import app.net.backend.RefundReason
import app.rx.SchedulerProvider
import com.firstgreatwestern.R
import com.selridex.app.controller.BaseViewModel
import com.selridex.feature.refunds.models.BeginRefundData
import com.selridex.feature.refunds.refundoptions.mvp.RefundOptionsView
import com.selridex.net.models.FGErrorCode
import postsales.PostSalesRepository
import refundbase.BaseRefundViewModel

class AmendmentOptionsViewModel (
        private val analytics: Analytics2,
        private val resourceProvider: ResourceProvider,
        private val flavourProvider: FlavourProvider,
        private val reducer: AmendmentOptionsReducer,
        schedulerProvider: SchedulerProvider,
        postSalesRepository: PostSalesRepository,
        private val baseViewModel: BaseViewModel
) : BaseRefundViewModel<RefundOptionsNavigator>(resourceProvider, postSalesRepository, schedulerProvider, analytics), RefundOptionsView {

    private fun dispatch(event: AmendmentEvent) = reducer.dispatch(event)

    /**
     * A null list maps to no options. An option counts as a manual refund only when its flag is
     * exactly the string "true", so "True" gives false.
     */
    private fun List<RefundReason>?.mapOptions(): List<AmendmentOption> = (this ?: listOf()).map {
        AmendmentOption(it.description, it.isManualRefund == "true", it.id.toInt())
    }

    /**
     * Set by showRefundOptions and read by proceedWithRefund. Calling proceedWithRefund first
     * throws, because the property is not yet initialised.
     */
    private lateinit var amendmentOption: AmendmentOption

    override fun setSupportVisible(visible: Boolean) {
        // Closes the screen only when support becomes visible; false does nothing.
        if (visible) {
            currentView()?.closeScreen()
        }
    }

    override fun onVisitSupportClicked(visible: Boolean) {
        currentView()?.startWebsite(resourceProvider.getString(R.string.url_booking_enquiries_support_page))
        if(visible) {
            currentView()?.closeScreen()
        }
    }

    override fun onBackPressed() {
        // Back opens the refunds help page rather than leaving the screen.
        currentView()?.startWebsite(resourceProvider.getString(R.string.url_refunds_help_page))
    }

    override fun showRefundFailure(title: String?, message: String?, reference: String?, cancelable: Boolean) {
        // A null title or message falls back to the generic failure strings. The button labels are
        // always the fixed failure-dialog strings.
        currentView()?.openRefundSummary(title
                ?: resourceProvider.getString(R.string.refunds_failure_dialog_title), message
                ?: resourceProvider.getString(R.string.refunds_failure_dialog_message), reference, resourceProvider.getString(R.string.refunds_failure_dialog_positive_button), resourceProvider.getString(R.string.refunds_failure_dialog_cancel_request_button_text), resourceProvider.getString(R.string.refunds_failure_dialog_negative_button), cancelable)
    }

    override fun proceedWithRefund(beginRefundData: BeginRefundData) {
        currentView()?.startRefund(amendmentOption, beginRefundData)
    }

    override fun handleError(result: BeginRefundBackendData) {
        // Picks one error in this order: the first user-friendly error, with its title, detail and
        // code; else the first backend error for post-sale not possible or refund failed, shown
        // cancelable with only its description; else a generic failure.
        result.userFriendlyErrors?.firstOrNull()?.let { error ->
            showRefundFailure(error.title, error.detail, error.code)
        } ?: result.errors.firstOrNull { it.errorCode == FGErrorCode.POST_SALE_NOT_POSSIBLE || it.errorCode == FGErrorCode.POST_SALE_REFUND_FAILED }?.let { error ->
            showRefundFailure(message = error.errorDesc, cancelable = true)
        } ?: showRefundFailure()
    }

    override fun attachView(view: RefundOptionsNavigator) {
        // Names BaseRefundViewModel to pick its attachView among the inherited supertypes, then
        // logs a screen view on every attach.
        super<BaseRefundViewModel>.attachView(view)
        trackScreenView()
    }

    override fun showRefundOptions(selectedAmendmentOption: AmendmentOption) {
        if (flavourProvider.isSecondaryFlavour) {
            // Titles are matched against the localized option strings, so a title that matches
            // none of the five logs nothing.
            when (selectedAmendmentOption.title) {
                resourceProvider.getString(R.string.refunds_content_option_1) -> analytics.trackRefundOption1Selected()
                resourceProvider.getString(R.string.refunds_content_option_2) -> analytics.trackRefundOption2Selected()
                resourceProvider.getString(R.string.refunds_content_option_3) -> analytics.trackRefundOption3Selected()
                resourceProvider.getString(R.string.refunds_content_option_4) -> analytics.trackRefundOption4Selected()
                resourceProvider.getString(R.string.refunds_content_option_5) -> analytics.trackRefundOption5Selected()
            }
        } else {
            analytics.trackAmendmentOptionSelected(selectedAmendmentOption.id.toString(), selectedAmendmentOption.title, false)
        }
        val store = refundStore()
        // Stored before the effect is sent, so proceedWithRefund can find it when the refund
        // begins.
        amendmentOption = selectedAmendmentOption
        sendEffect(
                if (flavourProvider.isSecondaryFlavour) BeginRefundRequest(store.ticketId) else
                    buildRefundRequest()
        )
    }

    /**
     * Whatever the journey list holds is treated as refund reasons, mapped and dispatched as
     * loaded options, replacing the current list.
     */
    override fun onContinueClicked() {
        (baseViewModel.journeyList.value as List<RefundReason>?).mapOptions().let {
            dispatch(AmendmentEvent.OnSuccess(it))
        }
    }

    override fun trackScreenView() {
        if (flavourProvider.isSecondaryFlavour) {
            analytics.trackRefundOptionsViewed()
        } else {
            analytics.trackAmendmentOptionsViewed(refundStore().ticketId)
        }
    }

}
