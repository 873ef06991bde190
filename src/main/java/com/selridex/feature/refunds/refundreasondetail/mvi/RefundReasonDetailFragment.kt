/*
 * Shows the step where the user types an explanation for an option that requires one, and reports
 * the text to the presenter. When the view is created it gives the presenter the reason title and
 * code from the navigation arguments, then attaches itself. The presenter answers with either an
 * error dialog (showReasons) or the refund data for the summary (showSummary). The isReturning
 * argument sets the title, hides the base menu on return flows and picks how far back the stack is
 * popped.
 */
package com.selridex.feature.refunds.refundreasondetail.mvi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.dialog.showAlertDialog
import app.refund.selvodor.ReasonDetailComposable
import app.refund.selvodor.RefundReasonDetailFragmentArgs
import app.refund.selvodor.RefundReasonDetailView as ReasonDetailPresenter
import app.refunds.BaseRefundFragment
import com.firstgreatwestern.R
import com.selridex.app.App
import com.selridex.feature.refunds.models.BeginRefundData
import com.selridex.feature.refunds.parent.RefundsActivity
import analytics.Analytics2
import javax.inject.Inject
import app.refunds.di.RefundModule

class RefundReasonDetailFragment : BaseRefundFragment(), RefundReasonDetailView {

    @Inject
    lateinit var presenter: ReasonDetailPresenter

    @Inject
    lateinit var analytics: Analytics2

    private val args by navArgs<RefundReasonDetailFragmentArgs>()

    override fun injectDependencies() = App.instance.appComponent
        .plus(RefundModule(this), (activity as RefundsActivity).refundsModule)
        .inject(this)

    override fun closeAndCancel(showSupportForm: Boolean) {
        parentView.closeAndCancel(showSupportForm)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing title becomes an empty string. This runs before attachView, so the reason is
        // already set before the presenter can call back.
        presenter.showReason(args.reasonTitle ?: "", args.reasonCode)
        presenter.attachView(this)
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, so the title is applied again each time the screen becomes visible.
        parentView.setTitle(if (args.isReturning == true) R.string.refunds_label_refund_my_ticket else R.string.refunds_label_refund_my_journey)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (args.isReturning != true) {
            super.onCreateOptionsMenu(menu, inflater)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // The field starts from any comment in the refund store. The options screen sets
                // it to null on the non-secondary flavour, which gives an empty field there.
                ReasonDetailComposable(reasonDescription = refundStore.reasonComment ?: "",
                    onContinueClicked = { text ->
                        presenter.showReasonDetails(ReasonDetailEvent.CommentChanged(text))
                    })
            }
        }

    fun showLoading(show: Boolean) {
        parentView.showLoading(show)
    }

    /**
     * title2 goes into the dialog's code slot. Positive opens the support page and closes with the
     * support form, neutral closes without it, and negative only dismisses, leaving the user on
     * this screen.
     */
    override fun showReasons(title: String, message: String, title2: String?) {
        dialog = context?.showAlertDialog(
            title = title,
            message = message,
            positiveText = getString(R.string.refunds_failure_dialog_positive_button),
            code = title2,
            negativeText = getString(R.string.refunds_failure_dialog_negative_button),
            neutralText = getString(R.string.refunds_failure_dialog_cancel_request_button_text),
            negativeAction = {
                dialog?.dismiss()
                analytics.trackErrorDialogDismissed(SCREEN, Analytics2.RefundDetails(refundErrorMessage = message))
            },
            positiveAction = {
                startBrowser(getString(R.string.url_booking_enquiries_support_page))
                analytics.trackErrorDialogAction(SCREEN, Analytics2.RefundDetails(refundErrorMessage = message), Analytics2.Action.WEBFORM)
                closeAndCancel(true)
            },
            neutralAction = {
                analytics.trackErrorDialogAction(SCREEN, Analytics2.RefundDetails(refundErrorMessage = message), Analytics2.Action.ABORT)
                closeAndCancel(false)
            }
        )
    }

    override fun showSummary(beginRefundData: BeginRefundData) {
        // On a return journey the pop goes up to and including RefundOptions, removing both
        // screens. Otherwise only this screen is removed. In both cases back from the summary does
        // not return here.
        findNavController().navigate(
            RefundReasonDetailDirections.actionNavigateToRefundSummary(beginRefundData),
            NavOptions.Builder()
                .setEnterAnim(R.anim.slide_in_from_right)
                .setExitAnim(R.anim.slide_out_to_left)
                .setPopEnterAnim(R.anim.slide_in_from_left)
                .setPopExitAnim(R.anim.slide_out_to_right)
                .setPopUpTo(
                    if (args.isReturning) R.id.RefundOptions else R.id.RefundReasonDetail,
                    inclusive = true
                )
                .setLaunchSingleTop(true)
                .build()
        )
    }

    companion object {
        /** The screen named in the refund error dialog's analytics. */
        private const val SCREEN = "refund_reason_detail"
    }
}
