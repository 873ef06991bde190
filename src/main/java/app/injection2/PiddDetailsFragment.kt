/*
 * Shows one incident's details in a Compose screen, with an optional override header built from
 * the arguments. newInstance packs the incident id and display flags into the arguments. onCreate
 * unpacks them and asks the injected view model to load the incident, and the composed screen
 * collects that state. While the view exists, bottom bar tracking on the host activity is off. The
 * Done action turns it back on, and so does a back press when should_reset_bottom_bar is set.
 */
package app.injection2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import app.pidd.PiddPlanModule
import app.ticketing.composeInFragment
import com.selridex.app.App
import com.selridex.app.controller.BackPressHandler
import com.selridex.app.controller.BaseFragment
import com.selridex.main.controller.BaseBottomBarHostActivity
import dashboard.SelvoDorView
import javax.inject.Inject

class PiddDetailsFragment : BaseFragment(), BackPressHandler {
    @Inject
    lateinit var parentController: SelvoDorView

    @Inject
    lateinit var piddDetailsViewModel: PiddDetailsViewModel

    /**
     * Filled from the arguments in onCreate; these defaults hold only until then.
     */
    private var backIconEnabled = true
    private var shouldResetBottomBar = false
    private var overrideEnabled: Boolean = false

    private var rag = ""
    private var title = ""
    private var description = ""

    /**
     * Adds a PiddPlanModule bound to this fragment to the app component and fills the lateinit
     * fields, which must be set before onCreate uses the view model.
     */
    override fun injectDependencies() {
        App.getInstance().appComponent.add(PiddPlanModule(this)).inject(this)
    }

    /**
     * Tracking is restored only when the caller asked for it; otherwise it stays off after
     * leaving. Always pops this fragment and returns true.
     */
    override fun onBackPressed(): Boolean {
        if (shouldResetBottomBar) {
            (activity as? BaseBottomBarHostActivity)?.setTrackingEnabled(true)
        }
        parentFragmentManager.popBackStack()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            backIconEnabled = it.getBoolean("back_icon_enabled")
            shouldResetBottomBar = it.getBoolean("should_reset_bottom_bar")

            // Missing string keys give empty strings, and the missing booleans above read as
            // false.
            rag = it.getString("rag", "") ?: ""
            title = it.getString("title", "") ?: ""
            description = it.getString("description", "") ?: ""
            overrideEnabled = it.getBoolean("override", false)

            // The load starts only if an incident id was passed; newInstance always passes one.
            it.getString("incident_id")?.let { incidentId ->
                piddDetailsViewModel.loadIncident(incidentId)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = composeInFragment {
        // Starts with the default empty IncidentItem and recomposes when loadIncident emits the
        // mapped incident.
        val details = piddDetailsViewModel.piddDetails.collectAsState()
        PiddDetailScreen(
            details.value.incident,
            PiddDetailsActions(
                onBackPressed = { parentController.hideLoading() },
                onDonePressed = { resetBottomBar() }
            ),
            backIconEnabled,
            isOverride = overrideEnabled,
            overrideSubtitle = rag,
            overrideTitle = "Network Status",
            overrideText = description
        )
    }

    /**
     * Paired with resetBottomBar and onBackPressed, which switch tracking back on.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? BaseBottomBarHostActivity)?.setTrackingEnabled(false)
    }

    private fun resetBottomBar() {
        parentController.showEmptyState()
        (activity as? BaseBottomBarHostActivity)?.setTrackingEnabled(true)
    }

    companion object {
        fun newInstance(
            id: String,
            backIconEnabled: Boolean,
            shouldResetBottomBar: Boolean,
            override: Boolean,
            rag: String,
            title: String,
            description: String
        ): PiddDetailsFragment {
            return PiddDetailsFragment().apply {
                // These keys must match the ones read in onCreate.
                arguments = bundleOf(
                    "incident_id" to id,
                    "back_icon_enabled" to backIconEnabled,
                    "should_reset_bottom_bar" to shouldResetBottomBar,
                    "override" to override,
                    "rag" to rag,
                    "title" to title,
                    "description" to description
                )
            }
        }
    }
}
