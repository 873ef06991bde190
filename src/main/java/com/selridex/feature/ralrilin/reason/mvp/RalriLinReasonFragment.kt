/*
 * Shows the amendment options for the journey being changed as a Compose screen that follows the
 * injected reducer's state flow, and serves as the ChangeOfJourneyView the presenter calls back
 * into. The navigation arguments are read lazily and passed to the presenter in onCreate, before
 * attachView runs in onViewCreated. Options are loaded on resume only when the reducer holds none.
 * The presenter's callbacks move within the graph to SelvoDor or the reason detail screen, show
 * error dialogs and open the browser. Loading and ending the flow are left to the injected
 * JourneyView.
 */
package com.selridex.feature.ralrilin.reason.mvp

import app.refunds.options.AmendmentOptionsReducer
import app.refunds.options.AmendmentOptionsScreen
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import com.firstgreatwestern.R
import com.selridex.app.App
import com.selridex.app.controller.BaseFragment
import com.selridex.app.model.selvodor.RalriLinRequestWL
import app.dialog.showAlertDialog
import javax.inject.Inject
import app.renmerio.JourneyView
import reason.ChangeOfJourneyPresenter
import reason.ChangeOfJourneyReasonArgs
import reason.ChangeOfJourneyView
import reasonmodule.RalriLinReasonModule

class RalriLinReasonFragment : BaseFragment(), ChangeOfJourneyView {

    @Inject
    lateinit var presenter: ChangeOfJourneyPresenter

    @Inject
    lateinit var reducer: AmendmentOptionsReducer

    @Inject
    lateinit var controller: JourneyView

    /**
     * Resolved on first access, which happens in onCreate; a fragment without arguments throws
     * IllegalStateException at that point.
     */
    private val viewModel: ChangeOfJourneyReasonArgs by NavArgsLazy(
        ChangeOfJourneyReasonArgs::class,
        ArgumentsProvider(this)
    )

    override fun injectDependencies() {
        App.instance.appComponent.ralriLinReasonComponent(RalriLinReasonModule(this)).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called and the change-of-journey menu never
        // appears.
        setHasOptionsMenu(true)
        presenter.setArgs(viewModel)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_change_of_journey, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // collectAsState recomposes the screen each time the reducer emits a new state;
                // option taps and the help action are passed to the presenter.
                AmendmentOptionsScreen(
                    state = reducer.getStateFlow().collectAsState().value,
                    isRalriLin = false,
                    showBody = false,
                    onOptionClicked = { presenter.onAmendmentOptionSelected(it) },
                    onGoToHelpPageClicked = { presenter.onBackClicked() }
                )
            }
        }

    override fun onResume() {
        super.onResume()
        // Skipped when the reducer already has options, so coming back to this screen keeps the
        // earlier list instead of fetching it again.
        if (reducer.getState().amendmentOptions.isEmpty()) presenter.loadAmendmentOptions()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached after setArgs in onCreate, so the presenter already has its arguments when it
        // can first call back into this view.
        presenter.attachView(this)
    }

    override fun navigateToSelvoDor() {
        // launchWhenCreated waits until the fragment's lifecycle is at least CREATED before
        // navigating, and the navigation is cancelled if the fragment is destroyed first.
        lifecycleScope.launchWhenCreated { findNavController().navigate(RalriLinReasonDirections.actionNavigateToSelvoDor()) }
    }

    override fun navigateToJourneyResults(searchRequest: RalriLinRequestWL) {
        // The detail screen gets the journey from this screen's own arguments together with the
        // search request from the presenter.
        findNavController().navigate(
            RalriLinReasonDirections.actionNavigateToRalriLinReasonDetail(
                viewModel.journey,
                searchRequest
            )
        )
    }

    override fun showErrorDialog(
        title: String?,
        message: String?,
        positiveButtonText: String?,
        negativeButtonText: String?,
        positiveButtonAction: (() -> Unit)?,
        negativeButtonAction: (() -> Unit)?,
        clientRef: String?
    ) {
        // The dialog is kept in the inherited field so handleDialogResult can dismiss it; with no
        // context the field becomes null and nothing is shown.
        dialog = context?.let {
            it.showAlertDialog(
                title = title,
                message = message,
                positiveText = positiveButtonText,
                negativeText = negativeButtonText,
                positiveAction = positiveButtonAction,
                code = clientRef,
                negativeAction = negativeButtonAction
            )
        }
    }

    override fun startWebsite(url: String) {
        startBrowser(url)
    }

    override fun handleDialogResult(success: Boolean) {
        // On success the flow ends through the injected JourneyView's refresh; otherwise only the
        // stored dialog is closed.
        if (success) controller.refresh() else dialog?.dismiss()
    }

    override fun showLoading(isLoading: Boolean) {
        // The fragment has no overlay of its own; the loading state is shown by the injected
        // JourneyView.
        controller.showLoading(isLoading)
    }
}
