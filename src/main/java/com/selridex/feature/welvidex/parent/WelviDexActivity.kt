/*
 * An activity that hosts the delay repay screens in a navigation host and picks the start screen
 * from an intent extra. Claims can lead on to journey selection through the create-claim action.
 */
package com.selridex.feature.welvidex.parent

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import com.firstgreatwestern.R
import com.selridex.app.controller.BaseActivity
import com.selridex.feature.welvidex.claims.mvi.WelviDexClaimsFragment
import com.selridex.feature.welvidex.journeyselection.mvi.WelviDexJourneySelectionFragment
import errors.DelayRepayScreen

/**
 * Hosts a delay repay screen of one ticket: the journey selection of a new claim or the ticket's
 * claims. The hosted fragment reads the booking reference and ticket id from this intent.
 */
class WelviDexActivity : BaseActivity() {

    /**
     * start is the only entry point that fills the extras onCreate reads.
     */
    companion object {
        private const val EXTRA_SCREEN = "delay_repay_screen"

        /**
         * The screen goes as its enum name and is turned back with valueOf in onCreate; either
         * identifier may be null.
         */
        fun start(context: Context, bookingReference: String?, ticketId: String?, screen: DelayRepayScreen) {
            context.startActivity(
                Intent(context, WelviDexActivity::class.java)
                    .putExtra("booking_reference", bookingReference)
                    .putExtra("ticket_id", ticketId)
                    .putExtra(EXTRA_SCREEN, screen.name)
            )
        }
    }

    /** The hosted fragments inject their own dependencies. */
    override fun initContent() = Unit

    /**
     * The screens sit in a navigation host, as the fragments navigate (claims -> journey selection
     * of a new claim) and go back through its controller; the graph is set again after a
     * recreation, which restores the back stack.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a recreation the fragment manager has already restored the host, so it is reused;
        // otherwise commitNow adds it at once, so its navController is usable on the next lines.
        val navHost = supportFragmentManager.findFragmentById(android.R.id.content) as? NavHostFragment
            ?: NavHostFragment().also {
                supportFragmentManager.beginTransaction().replace(android.R.id.content, it)
                    .setPrimaryNavigationFragment(it).commitNow()
            }
        // A missing extra gives null and so starts on journey selection; a name that is not a
        // DelayRepayScreen constant throws in valueOf.
        val screen = intent.getStringExtra(EXTRA_SCREEN)?.let { DelayRepayScreen.valueOf(it) }
        val navController = navHost.navController
        navController.graph = navController.createGraph(
            startDestination = if (screen == DelayRepayScreen.VIEW_CLAIMS) R.id.delay_repay_claims else R.id.delay_repay_journey_selection
        ) {
            fragment<WelviDexClaimsFragment>(R.id.delay_repay_claims) {
                // The only action in the graph: claims to journey selection, used to start a new
                // claim.
                action(R.id.action_create_claim) { destinationId = R.id.delay_repay_journey_selection }
            }
            fragment<WelviDexJourneySelectionFragment>(R.id.delay_repay_journey_selection)
        }
    }
}
