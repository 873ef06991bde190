/*
 * Hosts the refund flow. onCreate inflates the layout, resets the post-sales repository, copies
 * the ticket id and booking reference from the intent extras into refundStore, and starts the trip
 * load before it sets up navigation. The start destination of the nav graph is chosen from the
 * isRefundable extra and the store, and the whole extras bundle becomes that destination's
 * arguments. Child screens drive the activity through the view and controller methods, which
 * toggle the progress overlay, set the title, or finish with a result for the caller of
 * launchForResult.
 */
package com.selridex.feature.refunds.parent

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import com.firstgreatwestern.R
import com.selridex.app.App
import com.selridex.app.controller.BaseActivity
import com.selridex.feature.refunds.refundsummary.mvp.RefundSummaryFragment
import app.config2.FlavourProvider
import app.ui.binding2.RefundsActivityBinding
import javax.inject.Inject
import postsales.PostSalesRepository
import app.refunds.RefundStore
import app.refunds2.RefundsActivityWrapper

class RefundsActivity : BaseActivity(), RefundsParentView, RefundsParentController {

    @Inject
    lateinit var postSalesRepository: PostSalesRepository

    @Inject
    lateinit var flavourProvider: FlavourProvider

    /**
     * Public field. setupNavGraph reads it, so onCreate fills it from the extras before
     * setupNavigation runs.
     */
    val refundStore = RefundStore()
    /**
     * Read by initContent here and by RefundConfirmationFragment.injectDependencies, which builds
     * its component from this wrapper together with its own module.
     */
    val refundsModule = RefundsActivityWrapper(this)

    private var binding: RefundsActivityBinding? = null

    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var navController: NavController

    // Start destination depends on whether the ticket is refundable and on the ticket kind
    private fun setupNavGraph(navController: NavController, bundle: Bundle): NavGraph {
        val graph: NavGraph = navController.navInflater.inflate(R.navigation.refunds_navigation)

        // Example: isRefundable true with a season refund gives RefundSeasonOptions, and true
        // without a season gives RefundSelvoDor. A false or missing extra gives GalreNo, since
        // getBoolean defaults to false.
        val destinationId = if (bundle.getBoolean("isRefundable")) {
            if (refundStore.isSeasonRefund()) {
                R.id.RefundSeasonOptions
            } else {
                if (!flavourProvider.isTicketRefundFlavour()) {
                    // Outside the ticket refund flavour, any earlier selection in the store is
                    // cleared before the RefundSelvoDor step starts.
                    refundStore.resetSelection()
                }
                R.id.RefundSelvoDor
            }
        } else {
            R.id.GalreNo
        }
        graph.setStartDestination(destinationId)
        return graph
    }

    private fun getCurrentFragment(): Fragment {
        val fragment = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        // Returns the first child of the nav host, which is taken as the destination on screen.
        return fragment.childFragmentManager.fragments[0]
    }

    private fun setupNavigation() {
        val fragment = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val navController: NavController = fragment.navController

        this@RefundsActivity.navController =
            navController.also {
                // The graph is set only when the intent has extras, and launchForResult always
                // adds some. The same bundle is passed as the start destination's arguments, so a
                // start step such as the season options receives isReturning.
                intent.extras?.let { bundle ->
                    it.setGraph(setupNavGraph(it, bundle), bundle)
                }
            }

        // The destinations listed here are top-level, so the action bar shows no Up arrow on them.
        val appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.GalreNo,
                R.id.RefundConfirmation,
            )
        )
        this.appBarConfiguration = appBarConfiguration
        setupActionBarWithNavController(navController, appBarConfiguration)
    }

    override fun finishScreen() {
        // No data intent is attached, so the caller sees only RESULT_OK.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun closeAndCancel(closeActivity: Boolean) {
        val data = Intent()

        // Every call to this method in this class passes false.
        data.putExtra("close_activity", closeActivity)
        val resultCode: Int = Activity.RESULT_CANCELED
        setResult(resultCode, data)

        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RefundsActivityBinding.inflate(layoutInflater).let {
            binding = it
            setContentView(it.root)
            setSupportActionBar(it.toolbar)
        }

        // postSalesRepository is used right after super.onCreate, so initContent's injection must
        // already have run by this point.
        postSalesRepository.reset()

        intent.extras?.let {
            if (flavourProvider.isTicketRefundFlavour()) {
                refundStore.setTicketId(it.getString("ticketId"))
            }

            // Both keys are required; launchForResult only ever adds them together.
            if (it.containsKey("bookingReference") && it.containsKey("tripId")) {
                refundStore.setBookingReference(it.getString("bookingReference"))
                postSalesRepository.loadTrip(refundStore, it.getString("bookingReference")!!, it.getInt("tripId"))
            }
        }

        // Runs last because setupNavGraph reads refundStore to pick the start destination.
        setupNavigation()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.cancel_refund) {
            // On RefundSummaryFragment in the ticket refund flavour, the cancel item steps back
            // within the flow. On any other screen or flavour, it closes the flow as cancelled
            // with close_activity false.
            when (val fragment = getCurrentFragment()) {
                is RefundSummaryFragment -> {
                    if (flavourProvider.isTicketRefundFlavour()) {
                        fragment.navigateBack()
                    } else {
                        closeAndCancel(false)
                    }
                }
                else -> {
                    closeAndCancel(false)
                }
            }
            // Only cancel_refund is consumed; other items return false without calling super.
            return true
        }
        return false
    }

    override fun onSupportNavigateUp(): Boolean {
        // When the controller cannot go up, for example on a start destination with nothing below
        // it, the activity finishes with whatever result was last set. That is RESULT_CANCELED if
        // nothing was set.
        if (!navController.navigateUp(appBarConfiguration)) {
            finish()
        }
        return true
    }

    override fun initContent() {
        // Builds the refunds component from refundsModule and fills the @Inject fields.
        App.getInstance().appComponent.createRefundsComponent(refundsModule).inject(this)
    }

    override fun setTitle(titleId: Int) {
        title = getString(titleId)
    }

    override fun showLoading(isShowing: Boolean) {
        // Does nothing while the binding is null, which is the case before onCreate inflates it.
        binding?.progressOverlay?.apply {
            root.visibility = if (isShowing) View.VISIBLE else View.GONE
        }
    }

    override fun setLoading(loading: Boolean) {
        showLoading(loading)
    }

    override fun closeFlow() {
        closeAndCancel(false)
    }

    companion object {
        /** The request code the ticket details screen starts the flow with and reads the result of. */
        const val REQUEST_CODE = 402

        /** Starts the refund of one trip of a booking; without both the flow starts with no trip loaded. */
        fun launchForResult(activity: Activity, bookingReference: String?, tripId: Int?, ticketId: String?, isRefundable: Boolean) {
            val intent = Intent(activity, RefundsActivity::class.java)
                .putExtra("isRefundable", isRefundable)
                .putExtra("ticketId", ticketId)
                // the graph's start step (the season options when a season is refunded) takes it: a started flow is not returning to it
                .putExtra("isReturning", false)
            if (bookingReference != null && tripId != null) {
                intent.putExtra("bookingReference", bookingReference).putExtra("tripId", tripId)
            }
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }
}
