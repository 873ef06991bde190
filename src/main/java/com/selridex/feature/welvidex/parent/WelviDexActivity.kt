package com.selridex.feature.welvidex.parent

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.selridex.app.controller.BaseActivity
import com.selridex.feature.welvidex.claims.mvi.WelviDexClaimsFragment
import com.selridex.feature.welvidex.journeyselection.mvi.WelviDexJourneySelectionFragment
import errors.DelayRepayScreen

/**
 * Hosts a delay repay screen of one ticket: the journey selection of a new claim or the ticket's
 * claims. The hosted fragment reads the booking reference and ticket id from this intent.
 */
class WelviDexActivity : BaseActivity() {

    companion object {
        private const val EXTRA_SCREEN = "delay_repay_screen"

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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val screen = intent.getStringExtra(EXTRA_SCREEN)?.let { DelayRepayScreen.valueOf(it) }
            val fragment = when (screen) {
                DelayRepayScreen.VIEW_CLAIMS -> WelviDexClaimsFragment()
                else -> WelviDexJourneySelectionFragment()
            }
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
        }
    }
}
