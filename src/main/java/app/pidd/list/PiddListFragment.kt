/*
 * Hosts the PIDD list screen, built with Compose, in a fragment. The view model is started once in
 * onCreate. The composed screen then redraws from the view model's state and sends user actions
 * back to the view model or to the injected parent view. Bottom-bar tracking on the host activity
 * is switched off once the view exists and back on when the fragment is destroyed.
 */
package app.pidd.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import app.ticketing.composeInFragment
import com.selridex.app.App
import com.selridex.app.controller.BaseFragment
import com.selridex.main.controller.BaseBottomBarHostActivity
import dashboard.SelvoDorView
import javax.inject.Inject
import pidd.PiddModule

class PiddListFragment : BaseFragment() {
    companion object {
        fun newInstance(): PiddListFragment {
            return PiddListFragment()
        }
    }

    /**
     * Both fields are lateinit, so reading either one before injectDependencies has run throws.
     */
    @Inject lateinit var piddListViewModel: PiddListViewModel
    @Inject lateinit var parentController: SelvoDorView

    override fun injectDependencies() {
        App.instance.appComponent.piddComponent(PiddModule(this)).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        piddListViewModel.start()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = composeInFragment {
        // collectAsState makes the screen recompose each time the view model's state emits a new
        // value.
        val state = piddListViewModel.state().collectAsState()

        PiddListScreen(
            state = state.value,
            actions = PiddListActions(
                onDoneClicked = { parentController.hideLoading() },
                onIncidentClicked = { id ->
                    parentController.showIncident(id, false, animate = false)
                    piddListViewModel.onIncidentOpened()
                },
                onRefreshPidd = { piddListViewModel.dispatch(RefreshSource.MANUAL) }
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        (activity as? BaseBottomBarHostActivity)?.setTrackingEnabled(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? BaseBottomBarHostActivity)?.setTrackingEnabled(false)
    }
}

/**
 * Opens an incident of the list in the parent's PIDD details, with the back icon shown and the
 * bottom bar left to the list; a slide-in is used only for journey-input-only details that animate.
 */
private fun SelvoDorView.showIncident(id: String, showJourneyInputOnly: Boolean, animate: Boolean) =
    showIncidents(id, showJourneyInputOnly && animate, true, false, false, "", "", "")
