/*
 * Hosts the delay-repay claims screen and connects it to the view model. On creation it reads a
 * booking reference and ticket id from the activity's launch intent and sends them as an Init
 * intent. The Compose content renders the reducer's state flow and turns each tap into an intent.
 * One-off effects arrive on the view model's events flow and become a browser launch or navigation
 * to claim creation. The lateinit view model must be injected before onCreate reads it, or that
 * access throws.
 */
package com.selridex.feature.welvidex.claims.mvi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import claims.DelayRepayClaimsCallbacks
import claims.DelayRepayClaimsFragmentDirections
import claims.DelayRepayClaimsScreen
import com.firstgreatwestern.R
import com.selridex.app.App
import com.selridex.app.controller.BaseFragment
import app.ticketing.composeInFragment
import injection.DelayRepayClaimsModule
import javax.inject.Inject

/**
 * Thin view-layer hosting a Jetpack Compose screen. Translates user interactions into
 * ViewModel intents and observes the state flow to reactively update the Compose UI.
 */
class WelviDexClaimsFragment : BaseFragment() {

    @Inject
    lateinit var welviDexViewModel: WelviDexClaimsViewModel

    override fun injectDependencies() {
        // Builds the claims subcomponent with a module that receives this fragment, then fills the
        // @Inject fields.
        App.getInstance().getAppComponent().welviDexClaimsComponent(DelayRepayClaimsModule(this))
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extras bundle or key gives null, and Init receives those nulls unchanged.
        val extras = requireActivity().intent.extras
        welviDexViewModel.trackScreenView()
        welviDexViewModel.onIntent(
            WelviDexIntent.Init(extras?.getString("booking_reference"), extras?.getString("ticket_id"))
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return composeInFragment {
            // Each state the reducer publishes recomposes the screen with the new value.
            val state by welviDexViewModel.reducer.getStateFlow().collectAsState()
            
            // Delegate the UI to the DelayRepayClaimsScreen composable
            DelayRepayClaimsScreen(
                state = state,
                callbacks = DelayRepayClaimsCallbacks(
                    onSelectClaim = { claim -> welviDexViewModel.onIntent(WelviDexIntent.SelectClaim(claim)) },
                    onRetryRequested = { welviDexViewModel.onIntent(WelviDexIntent.RetryRequested) },
                    onBack = { closeIfNoBackStack() },
                    onCreateClaimRequested = { welviDexViewModel.onIntent(WelviDexIntent.CreateClaimRequested) },
                    onOpenWelviDexUrl = { welviDexViewModel.onIntent(WelviDexIntent.LaunchPortalUrl(resources.getString(R.string.config_delay_repay_url))) }
                )
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from the create-claim destination, so the cache
        // is cleared before the screen is seen again.
        welviDexViewModel.invalidateWelviDexActionsCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection is tied to the view's lifecycleScope, so effects stop being handled once
        // the fragment's view is destroyed.
        initEventsCollector()
    }

    private fun initEventsCollector() {
        // launchWhenResumed suspends collection while the fragment is not resumed, so effects are
        // acted on only in the resumed state.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            welviDexViewModel.events.collect { event ->
                when (event) {
                    is WelviDexEffect.OpenUrl -> startBrowser(event.url)
                    is WelviDexEffect.CreateClaim -> navigateToCreateClaim()
                }
            }
        }
    }

    private fun navigateToCreateClaim() {
        val action = DelayRepayClaimsFragmentDirections.actionCreateClaim()
        findNavController().navigate(action)
    }

    private fun closeIfNoBackStack() {
        // navigateUp returns false when there is nothing to go back to, so finishing the activity
        // is what closes the screen at the start of the graph.
        if (!findNavController().navigateUp()) {
            requireActivity().finish()
        }
    }
}
