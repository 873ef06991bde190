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
import dialog.showAlertDialog
import app.refund.selvodor.ReasonDetailComposable
import app.refund.selvodor.RefundReasonDetailFragmentArgs
import reasondetail.RefundReasonDetailPresenter
import app.refunds.BaseRefundFragment
import com.firstgreatwestern.R
import com.selridex.app.App
import com.selridex.feature.refunds.models.BeginRefundData
import com.selridex.feature.refunds.parent.RefundsActivity
import analytics.Analytics
import javax.inject.Inject
import app.refunds.di.RefundModule

class RefundReasonDetailFragment : BaseRefundFragment(), RefundReasonDetailView {

    @Inject
    lateinit var presenter: RefundReasonDetailPresenter

    @Inject
    lateinit var analytics: Analytics

    private val args by navArgs<RefundReasonDetailFragmentArgs>()

    /**
     * Needs a RefundsActivity host. The cast throws if the fragment is attached to any other
     * activity.
     */
    override fun injectDependencies() = App.instance.appComponent
        .plusRefundReasonDetail(RefundModule(this), (activity as RefundsActivity).getRefundsModule())
        .inject(this)

    override fun closeAndCancel(showSupportForm: Boolean) {
        parentView.closeAndCancel(showSupportForm)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The reason must be set before attachView, so the presenter already has the title and
        // case code when it first sees the view.
        presenter.setReason(args.reasonTitle, args.caseCode)
        presenter.attachView(this)
    }

    override fun onStart() {
        super.onStart()
        parentView.setTitle(if (sharedModel.isReturning) R.string.refunds_label_refund_my_ticket else R.string.refunds_label_refund_my_journey)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The base menu is shown only on an outbound flow, never on a returning one.
        if (!args.isReturning) {
            super.onCreateOptionsMenu(menu, inflater)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // A missing value for orderRemarks is shown as empty text.
                ReasonDetailComposable(ticket = sharedModel.orderRemarks ?: "",
                    onPostReason = { text ->
                        presenter.onAction(ReasonDetailAction.SetReasonDetail(text))
                    })
            }
        }

    override fun showLoading(show: Boolean) {
        parentView.showLoading(show)
    }

    override fun showReasons(title: String, message: String, title2: String?) {
        dialog = context?.showAlertDialog(
            title = title,
            text = message,
            positiveButtonText = getString(R.string.refunds_failure_dialog_positive_button),
            secondaryMessage = title2,
            negativeButtonText = getString(R.string.refunds_failure_dialog_negative_button),
            neutralButtonText = getString(R.string.refunds_failure_dialog_cancel_request_button_text),
            negativeFun = {
                dialog?.dismiss()
                analytics.trackDialogDismissed(sharedModel.productId, sharedModel.category)
            },
            positiveFun = {
                startBrowser(getString(R.string.url_booking_enquiries_support_page))
                analytics.trackDialogAction(sharedModel.productId, sharedModel.category, Analytics.Action.WEBFORM)
                closeAndCancel(true)
            },
            neutralFun = {
                analytics.trackDialogAction(sharedModel.productId, sharedModel.category, Analytics.Action.ABORT)
                closeAndCancel()
            }
        )
    }

    override fun showSummary(beginRefundData: BeginRefundData) {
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
}
