package com.selridex.feature.refunds.refundoptions.mvp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dialog.showAlertDialog
import app.config2.FlavourProvider
import app.net.backend.AmendmentOption
import app.refunds.BaseRefundFragment
import app.refunds.options.AmendmentOptionsReducer
import amendmentoptions.AmendmentOptionsScreen
import app.refunds.options.RefundOptionsFragmentArgs
import app.refunds.options.RefundOptionsNavigator
import com.firstgreatwestern.R
import com.selridex.app.App
import com.selridex.feature.refunds.models.BeginRefundData
import com.selridex.feature.refunds.parent.RefundsActivity
import analytics.Analytics
import javax.inject.Inject
import refund.di.RefundOptionsModule

class RefundOptionsFragment : BaseRefundFragment(), RefundOptionsNavigator {

    @Inject
    lateinit var reducer: AmendmentOptionsReducer

    @Inject
    lateinit var presenter: RefundOptionsView

    @Inject
    lateinit var flavourProvider: FlavourProvider

    @Inject
    lateinit var analytics: Analytics

    private val args by navArgs<RefundOptionsFragmentArgs>()

    /**
     * Needs a RefundsActivity host. The cast throws if the fragment is attached to any other
     * activity.
     */
    override fun injectDependencies() = App.instance.appComponent
        .plusRefundOptions(RefundOptionsModule(this), (activity as RefundsActivity).getRefundsModule())
        .inject(this)

    override fun closeScreen() {
        parentView.closeAndCancel()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The base menu appears only on an outbound flow that is showing active tickets, or
        // showing all tickets, even when cancelled ones are included.
        if (!args.isReturning && (!sharedModel.isShowingCancelled || sharedModel.isShowAllTickets)) {
            super.onCreateOptionsMenu(menu, inflater)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                val state by reducer.state.collectAsState()

                AmendmentOptionsScreen(
                    state = state,
                    isDesco = flavourProvider.isDesco,
                    onOptionClicked = ::handleAmendmentOption,
                    onClose = {
                        presenter.closeAndCancel()
                    },
                    onVisitSupportClicked = {
                        presenter.onBackPressed()
                    }
                )
            }
        }

    override fun onResume() {
        super.onResume() // Always call the superclass method first
        parentView.setTitle(if (sharedModel.isReturning) R.string.refunds_label_refund_my_ticket else R.string.refunds_label_refund_my_journey)

        // Options load only while the list is empty, so coming back to this screen keeps the
        // options already loaded and does not fetch them again.
        if (reducer.state.value.amendmentOptions.isEmpty()) {
            presenter.loadAmendmentOptions()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
    }

    private fun handleAmendmentOption(option: AmendmentOption) {
        // Options that need an explanation go to the reason detail screen first, and the case code
        // goes with them. All other options go straight to the presenter.
        if (option.isExplanationMandatory) {
            findNavController().navigate(
                RefundOptionsDirections.actionNavigateToRefundReasonDetail(
                    args.isReturning,
                    option.description,
                    option.id
                )
            )
        } else {
            presenter.onAmendmentOptionSelected(option)
        }

    }

    override fun showLoading(show: Boolean) {
        parentView.showLoading(show)
    }

    override fun openRefundSummary(
        title: String?,
        message: String?,
        positiveLabelResId: String?,
        neutralLabelResId: String?,
        negativeLabelResId: String?,
        negativeLabelTwoResId: String?,
        support: Boolean
    ) {
        // Labels are passed crosswise: the neutral label sits on the positive button, the second
        // negative label on the negative button, and the positive label becomes the secondary
        // message text. The neutral button is left out when isDesco is set.
        dialog = context?.showAlertDialog(
            title = title,
            text = message,
            secondaryMessage = positiveLabelResId,
            negativeButtonText = negativeLabelTwoResId,
            positiveButtonText = neutralLabelResId,
            neutralButtonText = negativeLabelResId.takeIf { !flavourProvider.isDesco },
            negativeFun = {
                presenter.setSupportVisible(support)
                analytics.trackDialogDismissed(sharedModel.productId, sharedModel.category)
            },
            positiveFun = {
                if (flavourProvider.isDesco) {
                    // On isDesco the positive button opens support. Otherwise it cancels through
                    // the presenter and closes the parent with the support form shown.
                    presenter.onVisitSupportClicked(support)
                } else {
                    presenter.closeAndCancel()
                    parentView.closeAndCancel(true)
                }
                analytics.trackDialogAction(sharedModel.productId, sharedModel.category, Analytics.Action.WEBFORM)
            },
            neutralFun = {
                presenter.setSupportVisible(true)
                analytics.trackDialogAction(sharedModel.productId, sharedModel.category, Analytics.Action.ABORT)
            }
        )
    }

    override fun startRefund(selectedAmendmentOption: AmendmentOption, refundData: BeginRefundData) {
        // On the isDesco flavour the shared model keeps its earlier option, case code and
        // explanation. Otherwise the explanation is cleared, because this path never collects one.
        if (!flavourProvider.isDesco) {
            sharedModel.setRefundOption(selectedAmendmentOption.description)
            sharedModel.setCaseCode(selectedAmendmentOption.id)
            sharedModel.setRefundExplanation(null)
        }

        // On a returning flow this screen is popped off the back stack, so back from the summary
        // skips it. The summary is also launched single top, which stops a double tap from
        // stacking two summaries.
        if (args.isReturning) {
            findNavController().navigate(
                RefundOptionsDirections.actionNavigateToRefundSummary(refundData),
                NavOptions.Builder()
                    .setEnterAnim(R.anim.slide_in_from_right)
                    .setExitAnim(R.anim.slide_out_to_left)
                    .setPopEnterAnim(R.anim.slide_in_from_left)
                    .setPopExitAnim(R.anim.slide_out_to_right)
                    .setPopUpTo(R.id.RefundOptions, inclusive = true)
                    .setLaunchSingleTop(true)
                    .build()
            )
        } else {
            findNavController().navigate(
                RefundOptionsDirections.actionNavigateToRefundSummary(refundData)
            )
        }
    }

    /**
     * Amendment is disabled whenever cancelled tickets are not being shown.
     */
    override val isAmendmentDisabled: Boolean
        get() = !sharedModel.isShowingCancelled

    override fun startWebsite(url: String) {
        startBrowser(url)
    }
}
