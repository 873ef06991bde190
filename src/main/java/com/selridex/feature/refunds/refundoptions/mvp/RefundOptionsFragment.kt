/*
 * Shows the refund options step as a Compose screen built from the amendment options reducer's
 * state, and sends each tapped option either to the reason-detail screen or to the presenter. The
 * presenter is attached in onViewCreated and calls back through the RefundOptionsNavigator
 * methods: openRefundSummary shows an error dialog, startRefund records the chosen option in the
 * shared refund store and opens the summary, and startWebsite opens a browser. The isReturning
 * navigation argument picks the title, decides whether the base menu is shown and sets how much of
 * the back stack the summary navigation clears. The flavour provider switches the screen body, the
 * dialog buttons and the store updates.
 */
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
import app.dialog.showAlertDialog
import app.config2.FlavourProvider
import app.net.backend.AmendmentOption
import app.refunds.BaseRefundFragment
import app.refunds.options.AmendmentOptionsReducer
import app.refunds.options.AmendmentOptionsScreen
import app.refunds.options.RefundOptionsFragmentArgs
import app.refunds.options.RefundOptionsNavigator
import com.firstgreatwestern.R
import com.selridex.app.App
import com.selridex.feature.refunds.models.BeginRefundData
import com.selridex.feature.refunds.parent.RefundsActivity
import analytics.Analytics2
import javax.inject.Inject
import refund.di.RefundOptionsModule

class RefundOptionsFragment : BaseRefundFragment(), RefundOptionsNavigator {

    /**
     * Source of the screen state: the composable collects its flow, while onResume reads the
     * current value directly.
     */
    @Inject
    lateinit var reducer: AmendmentOptionsReducer

    @Inject
    lateinit var presenter: RefundOptionsView

    @Inject
    lateinit var flavourProvider: FlavourProvider

    @Inject
    lateinit var analytics: Analytics2

    private val args by navArgs<RefundOptionsFragmentArgs>()

    /**
     * The unchecked cast means this fragment must be hosted by RefundsActivity, or injection
     * throws ClassCastException.
     */
    override fun injectDependencies() = App.instance.appComponent
        .plus(RefundOptionsModule(this), (activity as RefundsActivity).refundsModule)
        .inject(this)

    override fun closeScreen() {
        // False closes the flow without the support form, unlike the dialog's non-secondary
        // positive action.
        parentView.closeAndCancel(false)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The base menu appears only on an outbound flow.
        if (args.isReturning != true) {
            super.onCreateOptionsMenu(menu, inflater)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // Collecting the flow as Compose state recomposes the screen on every new reducer
                // state.
                val state by reducer.getStateFlow().collectAsState()

                AmendmentOptionsScreen(
                    state = state,
                    showBody = flavourProvider.isSecondaryFlavour,
                    onOptionClicked = ::handleAmendmentOption,
                    onVisitSupportClicked = {
                        presenter.onVisitSupportClicked(false)
                    },
                    onGoToHelpPageClicked = {
                        presenter.onBackPressed()
                    }
                )
            }
        }

    override fun onResume() {
        super.onResume() // Always call the superclass method first
        parentView.setTitle(if (args.isReturning == true) R.string.refunds_label_refund_my_ticket else R.string.refunds_label_refund_my_journey)

        // While the reducer holds no options, every resume asks the presenter to continue. Once
        // options exist this is skipped, so coming back from the reason screen does not call it
        // again.
        if (reducer.getState().amendmentOptions.isEmpty()) {
            presenter.onContinueClicked()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is attached here, and onResume runs after this, so onContinueClicked there
        // already has a navigator to call back.
        presenter.attachView(this)
    }

    private fun handleAmendmentOption(option: AmendmentOption) {
        // Options that require an explanation open the reason-detail screen with the return flag,
        // the option title and the option id. All other options go straight to the presenter.
        if (option.explanationMandatory) {
            findNavController().navigate(
                RefundOptionsDirections.actionNavigateToRefundReasonDetail(
                    args.isReturning,
                    option.title,
                    option.id
                )
            )
        } else {
            presenter.showRefundOptions(option)
        }

    }

    fun showLoading(show: Boolean) {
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
        // message text. The neutral button is left out on the secondary flavour.
        dialog = context?.showAlertDialog(
            title = title,
            message = message,
            code = positiveLabelResId,
            negativeText = negativeLabelTwoResId,
            positiveText = neutralLabelResId,
            neutralText = negativeLabelResId.takeIf { !flavourProvider.isSecondaryFlavour },
            negativeAction = {
                presenter.setSupportVisible(support)
                analytics.trackErrorDialogDismissed(SCREEN, Analytics2.RefundDetails(refundErrorMessage = message))
            },
            positiveAction = {
                if (flavourProvider.isSecondaryFlavour) {
                    // On the secondary flavour the positive button opens support. Otherwise the
                    // presenter opens the support page and the parent closes with the support form shown.
                    presenter.onVisitSupportClicked(support)
                } else {
                    presenter.onVisitSupportClicked(false)
                    parentView.closeAndCancel(true)
                }
                analytics.trackErrorDialogAction(SCREEN, Analytics2.RefundDetails(refundErrorMessage = message), Analytics2.Action.WEBFORM)
            },
            neutralAction = {
                presenter.setSupportVisible(true)
                analytics.trackErrorDialogAction(SCREEN, Analytics2.RefundDetails(refundErrorMessage = message), Analytics2.Action.ABORT)
            }
        )
    }

    override fun startRefund(selectedAmendmentOption: AmendmentOption, refundData: BeginRefundData) {
        // On the secondary flavour the store keeps its earlier option, case code and
        // explanation. Otherwise the explanation is cleared, because this path never collects one.
        if (!flavourProvider.isSecondaryFlavour) {
            // The title and id overwrite any reason stored on an earlier pass.
            refundStore.reasonTitle = selectedAmendmentOption.title
            refundStore.reasonIndex = selectedAmendmentOption.id
            refundStore.reasonComment = null
        }

        // On a return journey, popping up to RefundOptions inclusive takes this screen off the
        // stack, so back from the summary skips it. Single top stops a repeated call from stacking
        // a second summary.
        if (args.isReturning == true) {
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
            // The outbound flow keeps this screen under the summary and uses the default
            // animations.
            findNavController().navigate(
                RefundOptionsDirections.actionNavigateToRefundSummary(refundData)
            )
        }
    }

    override fun startWebsite(url: String) {
        startBrowser(url)
    }

    companion object {
        /** The screen named in the refund error dialog's analytics. */
        private const val SCREEN = "refund_options"
    }
}
