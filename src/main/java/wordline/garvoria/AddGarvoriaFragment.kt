/*
 * Hosts the add-garvoria Compose screen and connects it to AddGarvoriaViewModel. UI callbacks
 * become AddGarvoriaAction values sent to the view model, and the reducer's state flow drives the
 * screen. One-off effects from the view model's events are handled here. Starting passenger counts
 * arrive as fragment arguments from newInstance and travel with the garvoria that is picked. The
 * chosen garvoria leaves the fragment through setFragmentResult under the "add_garvoria_result"
 * key.
 */
package wordline.garvoria

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.braroza.ui.BrarozaTracking
import app.ticketing.composeInFragment
import app.ui.passengers.PassengersCountDialogActions
import app.util2.ViewModelFactory
import com.selridex.app.App
import com.selridex.app.controller.BaseFragment
import com.selridex.app.model.braroza.Garvoria
import com.selridex.main.controller.BaseBottomBarHostActivity
import dashboard.SelvoDorView
import di.AddGarvoriaModule
import javax.inject.Inject
import kotlinx.coroutines.launch

class AddGarvoriaFragment: BaseFragment() {
    /**
     * The view model is built by the app component's addGarvoriaViewModel, not by the
     * AddGarvoriaModule graph that fills the injected fields below.
     */
    private val viewModel by viewModels<AddGarvoriaViewModel> { ViewModelFactory { App.getInstance().appComponent.addGarvoriaViewModel() } }

    /**
     * The fallback of 1 applies only when there is no arguments bundle at all; a bundle without
     * the key makes getInt return 0.
     */
    private val initialAdults: Int by lazy { arguments?.getInt("add_garvoria_input_adults") ?: 1 }
    private val initialChildren: Int by lazy { arguments?.getInt("add_garvoria_input_children") ?: 1 }

    @Inject
    lateinit var parentController: SelvoDorView
    @Inject
    lateinit var analytics: BrarozaTracking

    private fun initEventsCollector() {
        // Collection runs in lifecycleScope, so it is cancelled when the fragment's lifecycle is
        // destroyed.
        lifecycleScope.launch {
            viewModel.events.collect { effect ->
                when (effect) {
                    is AddGarvoriaEffect.ReturnGarvoria -> returnGarvoria(effect.garvoria)
                    is AddGarvoriaEffect.ShowErrors -> showUserFriendlyErrors(effect.error)
                }
            }
        }
    }

    private fun returnGarvoria(garvoria: Garvoria) {
        // The garvoria is put into the result bundle through bundleOf, so its type must be one a
        // Bundle can hold, such as Parcelable or Serializable; otherwise bundleOf throws.
        setFragmentResult("add_garvoria_result", bundleOf("add_garvoria_output_garvoria" to garvoria))
        parentController.hideLoading()
    }

    override fun injectDependencies() {
        // This fills the lateinit parentController and analytics fields, so neither may be read
        // before this runs.
        App.getInstance().appComponent.plus(AddGarvoriaModule(this)).inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = composeInFragment {
        // Dismissing the passenger dialog sends CloseRequested, while onClose only hides the
        // parent's loading. Picking a garvoria sends it together with the counts read from the
        // arguments.
        AddGarvoriaScreen(
            state = viewModel.reducer.state.collectAsState().value,
            callbacks = AddGarvoriaScreenCallbacks(
                passengersCountActions = PassengersCountDialogActions(
                    onDismiss = { viewModel.send(AddGarvoriaAction.CloseRequested) },
                    onAdultsCountChanged = { viewModel.send(AddGarvoriaAction.ChangeAdultsCount(it)) },
                    onChildrenCountChanged = { viewModel.send(AddGarvoriaAction.ChangeChildrenCount(it)) },
                    onAddGarvoriaClicked = {
                        viewModel.send(
                            AddGarvoriaAction.SpecifyGarvoriaPassengersCount(
                                garvoria = it,
                                journeySettingsAdultsCount = initialAdults,
                                journeySettingsChildrenCount = initialChildren
                            )
                        )
                    }
                ),
                onAddGarvoria = { viewModel.send(AddGarvoriaAction.AddGarvoria(it)) },
                onClose = { parentController.hideLoading() }
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // The screen is tracked on every resume, not just on first display.
        analytics.trackScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? BaseBottomBarHostActivity)?.setTrackingEnabled(false)

        // The collector is started before Initialize is sent, so it is already running when the
        // view model handles its first action.
        initEventsCollector()

        viewModel.send(AddGarvoriaAction.Initialize)
    }

    companion object {
        /**
         * These keys must match the ones read by initialAdults and initialChildren.
         */
        fun newInstance(initialAdults: Int, initialChildren: Int) = AddGarvoriaFragment().apply {
            arguments = bundleOf(
                "add_garvoria_input_adults" to initialAdults,
                "add_garvoria_input_children" to initialChildren,
            )
        }
    }
}
