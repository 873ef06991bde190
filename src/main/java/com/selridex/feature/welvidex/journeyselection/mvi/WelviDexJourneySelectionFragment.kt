/*
 * Hosts the journey-selection Compose screen in a fragment and connects it to WelviDexViewModel.
 * onCreate reads the booking reference and ticket id from the activity intent and dispatches
 * LoadTicket. onCreateView renders state collected from the view model's reducer and turns UI
 * callbacks into actions. onViewCreated starts collecting one-off effects such as OpenUrl, and
 * onResume calls refresh. System back presses and closing the error dialog both navigate up,
 * finishing the activity when nothing is left to pop.
 */
package com.selridex.feature.welvidex.journeyselection.mvi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.welvidex.WelviDexJourneySelectionScreen
import app.welvidex.WelviDexJourneySelectionScreenActions
import app.fenrifen.WelviDexJourneySelectionModule
import app.ticketing.composeInFragment
import com.firstgreatwestern.R
import com.selridex.app.App
import com.selridex.app.controller.BaseFragment
import javax.inject.Inject

class WelviDexJourneySelectionFragment : BaseFragment() {

    /**
     * Set by injectDependencies; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var welviDexViewModel: WelviDexViewModel

    /**
     * Enabled from construction and registered in onCreate with the fragment as lifecycle owner,
     * so it intercepts system back only while the fragment is at least started.
     */
    private val backPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finishIfNoBackStack()
        }
    }

    // Forwards one-off view model effects to the UI.
    private fun observeEvents() {
        // Collection runs in the view's lifecycleScope, so it ends when the fragment's view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            welviDexViewModel.effects.collect { event ->
                when (event) {
                    is JourneySelectionEffect.OpenUrl -> {
                        startBrowser(event.url)
                    }
                }
            }
        }
    }

    private fun finishIfNoBackStack() {
        // The host activity is finished only when findNavController().navigateUp() returns false.
        if (!findNavController().navigateUp()) {
            requireActivity().finish()
        }
    }

    override fun injectDependencies() {
        // Adds a module built with this fragment to the app component, then injects
        // welviDexViewModel.
        App.instance.appComponent
            .addModule(WelviDexJourneySelectionModule(this))
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Extras come from the host activity's intent, not from fragment arguments; if the intent
        // carries no extras, both ids are dispatched as null.
        val bundle = requireActivity().intent.extras
        welviDexViewModel.dispatch(
            JourneySelectionAction.LoadTicket(
                bookingReference = bundle?.getString("booking_reference"),
                ticketId = bundle?.getString("ticket_id")
            )
        )
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return composeInFragment {
            // collectAsState recomposes the screen each time the reducer publishes a new state
            // through setState.
            val journeySelectionState = welviDexViewModel.reducer.getStateFlow().collectAsState()
            // onSelectedReturn dispatches ClaimsCancelAction, onSelectedOutward dispatches
            // MakeClaim with the flag it receives, and onCloseErrorDialog skips the view model and
            // navigates directly.
            WelviDexJourneySelectionScreen(
                journeySelectionState = journeySelectionState.value,
                actions = WelviDexJourneySelectionScreenActions(
                    onBackClicked = {
                        welviDexViewModel.dispatch(JourneySelectionAction.BackAction)
                    },
                    onLinkRequestFailed = {
                        val url = resources.getString(R.string.config_delay_repay_url)
                        welviDexViewModel.dispatch(JourneySelectionAction.LaunchPortalUrl(url = url))
                    },
                    onSelectedReturn = {
                        welviDexViewModel.dispatch(JourneySelectionAction.ClaimsCancelAction)
                    },
                    onContinueClicked = {
                        welviDexViewModel.dispatch(JourneySelectionAction.ContinueAction)
                    },
                    onSelectedOutward = {
                            isOutward ->
                        welviDexViewModel.dispatch(JourneySelectionAction.MakeClaim(isOutward))
                    },
                    onCloseErrorDialog = {
                            finishIfNoBackStack()
                    }
                )
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one that follows the LoadTicket dispatch in
        // onCreate.
        welviDexViewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Started here rather than in onCreate because viewLifecycleOwner exists only once the
        // view has been created.
        observeEvents()
    }
}
