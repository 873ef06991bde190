/*
 * Hosts the fare upgrade flow for an order inside a navigation graph and returns a result to the
 * screen that launched it. The caller uses start or createIntent to pack the order id, fare class,
 * ticket type and the two upgradeable fares into the intent. onCreate inflates the layout,
 * installs the toolbar and then passes those extras to the graph as its start arguments. The Up
 * button and back handling go through onSupportNavigateUp. finishWithRefresh and refresh close the
 * screen with RESULT_OK or RESULT_CANCELED.
 */
package com.selridex.feature.upgrade.parent

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import app.renmerio.JourneyView
import app.di.ActivityModule
import app.ui.binding2.UpgradeBinding
import tracking.EventTracker
import com.firstgreatwestern.R
import com.selridex.app.App
import com.selridex.app.controller.BaseActivity
import com.selridex.app.model.TicketType
import com.selridex.app.model.upgrade.UpgradeableFare
import com.selridex.app.provider.model.FareClassType

class UpgradeParentActivity : BaseActivity(), JourneyView {

    companion object {
        /**
         * Launches for a result, so the caller's onActivityResult receives whatever
         * finishWithRefresh or refresh set, tagged with requestCode (401 unless given).
         */
        fun start(
            activity: Activity,
            orderId: String,
            fareClassType: FareClassType,
            ticketType: TicketType? = null,
            outwardUpgradeableFare: UpgradeableFare? = null,
            returnUpgradeableFare: UpgradeableFare? = null,
            requestCode: Int = 401
        ) {
            activity.startActivityForResult(
                createIntent(activity, orderId, fareClassType, ticketType, outwardUpgradeableFare, returnUpgradeableFare),
                requestCode
            )
        }

        /**
         * The extra keys written here become the argument names that the graph's destinations
         * read, because setupNavigation hands intent.extras to setGraph; renaming a key here means
         * renaming it in the graph too.
         */
        fun createIntent(
            context: Context?,
            orderId: String,
            fareClassType: FareClassType,
            ticketType: TicketType?,
            outwardUpgradeableFare: UpgradeableFare?,
            returnUpgradeableFare: UpgradeableFare?
        ) =
            Intent(context, UpgradeParentActivity::class.java).apply {
                putExtra("orderId", orderId)
                putExtra("fareClassType", fareClassType)
                putExtra("ticketType", ticketType)
                putExtra("outwardUpgradeableFare", outwardUpgradeableFare)
                putExtra("returnUpgradeableFare", returnUpgradeableFare)
        }
    }

    private var binding: UpgradeBinding? = null

    private var navController: NavController? = null
    private var appBarConfiguration: AppBarConfiguration? = null

    private fun setupNavigation() {
        // The cast is not nullable, so it throws if the inflated layout has no fragment with this
        // id.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment

        val controller = navHostFragment.navController
        navController = controller

        // Passes the launch extras as the start destination's arguments.
        controller.setGraph(R.navigation.upgrade_navigation, intent.extras)

        // UpgradeFragment is a top-level destination, so the toolbar shows no Up arrow there; the
        // fallback listener runs when NavigationUI cannot navigate up itself.
        val configuration = AppBarConfiguration(
            setOf(R.id.UpgradeFragment),
            fallbackOnNavigateUpListener = { onSupportNavigateUp() }
        )
        appBarConfiguration = configuration

        setupActionBarWithNavController(controller, configuration)
    }

    fun finishWithRefresh(orderId: String?) {
        // The result's value is the orderId taken from the launch intent under the key "orderId".
        setResult(Activity.RESULT_OK, Intent().putExtra(
            "refresh_wallet_and_open_ticket_detail",
            intent.getStringExtra("orderId")
        ))
        finish()
    }

    /**
     * Any refresh request closes the flow as cancelled instead of reloading it in place.
     */
    override fun refresh() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val localBinding = UpgradeBinding.inflate(layoutInflater)

        // The content view must be set before setupNavigation, because the NavHostFragment is
        // looked up in this layout.
        setContentView(localBinding.root)
        // The toolbar must be the support action bar before setupActionBarWithNavController runs,
        // or there is no bar to attach to.
        setSupportActionBar(localBinding.toolbar)

        binding = localBinding

        setupNavigation()
    }

    override fun onSupportNavigateUp(): Boolean =
        EventTracker.safeLet(navController, appBarConfiguration) { controller, configuration ->
            when (controller.currentDestination?.id) {
                // Up from the ticket selection screen behaves like back.
                R.id.SelvoDor -> {
                    onBackPressed()
                    true
                }
                else -> controller.navigateUp(configuration) || super.onSupportNavigateUp()
            }
        } ?: super.onSupportNavigateUp()

    override fun initContent() {
        // Builds an activity-scoped component around this activity and injects its fields.
        App.getInstance()
            .getAppComponent()
            .plus(ActivityModule(this))
            .inject(this)
    }

    override fun showLoading(show: Boolean) {
        // Before onCreate has stored the binding, this does nothing.
        binding?.progressOverlay?.root?.visibility = if(show) View.VISIBLE else View.GONE
    }
}
