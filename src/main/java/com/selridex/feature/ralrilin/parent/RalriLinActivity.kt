/*
 * Hosts the change-of-journey flow for one ticket. start launches it for a result, passing the
 * order and ticket ids as extras. onCreate inflates the layout, resets the post-sales repository
 * and builds a navigation graph whose start destination receives those extras. Screens in the
 * graph call back through the JourneyView methods to show the progress overlay or to end the flow,
 * either cancelled via refresh or completed via finishWithOrderId. Up navigation goes through the
 * nav controller, and Google Pay sheet results arriving in onActivityResult are passed on to the
 * activity's PaymentViewModel.
 */
package com.selridex.feature.ralrilin.parent

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import com.firstgreatwestern.R
import com.selridex.app.App
import com.selridex.app.controller.BaseActivity
import com.selridex.app.persistence.PreferencesManager
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.payment_flow.ReviewAndPayCardSelectionSilverFragment
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import app.config2.FlavourProvider
import app.ui.binding2.ActivityRalriLinBinding
import tracking.EventTracker.safeLet
import javax.inject.Inject
import app.renmerio.JourneyView
import app.ralrilin.RalriLinHelper
import app.payment.wallet.PaymentViewModel
import postsales.PostSalesRepository

internal class RalriLinActivity : BaseActivity(), JourneyView {

    @Inject
    lateinit var preferencesManager: PreferencesManager

    @Inject
    lateinit var postSalesRepository: PostSalesRepository

    @Inject
    lateinit var flavourProvider: FlavourProvider

    /**
     * Null until onCreate inflates it; showLoading uses safe calls, so it does nothing if it runs
     * before the layout exists.
     */
    private var binding: ActivityRalriLinBinding? = null
    /**
     * Both this and navController stay null until setUpNavigation runs; onSupportNavigateUp falls
     * back to the default behaviour while either is missing.
     */
    private var appBarConfiguration: AppBarConfiguration? = null
    private var navController: NavController? = null

    private fun setUpNavigation() {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val controller = navHostFragment.navController
        navController = controller
        // The activity's intent extras, orderId and ticketId from start, become the start
        // destination's arguments.
        controller.setGraph(R.navigation.coj_navigation, intent.extras)
        // BrasaRel is the only top-level destination, so no Up arrow shows there; Up
        // from any other screen pops the back stack.
        val configuration = AppBarConfiguration(
            setOf(R.id.BrasaRel),
            null
        ) { onSupportNavigateUp() }
        appBarConfiguration = configuration
        // This needs the support action bar, which is why onCreate calls setSupportActionBar
        // before setUpNavigation.
        setupActionBarWithNavController(controller, configuration)
    }

    override fun initContent() {
        // Builds the flow's component around a RalriLinHelper that wraps this activity, and fills
        // the three lateinit fields; they must not be read before this runs.
        App.instance.appComponent
            .ralriLinComponent(RalriLinHelper(this))
            .inject(this)
    }

    /**
     * Cancel path: the caller receives RESULT_CANCELED with no data intent.
     */
    override fun refresh() {
        setResult(RESULT_CANCELED)
        finish()
    }

    fun finishWithOrderId(orderId: String?) {
        // With the new-order-id flavour the argument, which may be null, is returned; otherwise
        // the argument is ignored and the orderId extra the activity was started with is returned.
        val refreshOrderId = if (flavourProvider.shouldUseNewOrderId()) orderId else intent.getStringExtra("orderId")
        Intent().apply {
            putExtra("refresh_wallet_and_open_ticket_detail", refreshOrderId)
        }.let {
            setResult(RESULT_OK, it)
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRalriLinBinding.inflate(layoutInflater).also {
            setContentView(it.root)
            setSupportActionBar(it.toolbar)
        }

        // Resets the repository before the graph is set up, so no screen of the graph is created
        // before the reset.
        postSalesRepository.reset()
        setUpNavigation()

        // Runs on every creation, including recreation after a configuration change.
        preferencesManager.clearServiceFilterMap()
    }

    override fun showLoading(isLoading: Boolean) {
        binding?.progressOverlay?.root?.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * Only the cancel item is consumed here; every other item returns false, so the activity does
     * not handle it.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.cancel_change_of_journey -> {
            refresh()
            true
        }
        else -> false
    }

    /**
     * On destinations other than SelvoDor, navigateUp is tried first and the default Up handling
     * runs only if it returns false; the elvis fallback covers a null result from safeLet, such as
     * before setUpNavigation has stored the controller and configuration.
     */
    override fun onSupportNavigateUp(): Boolean = safeLet(navController, appBarConfiguration) { controller, configuration ->
        when (controller.currentDestination?.id) {
            // On SelvoDor, Up goes through onBackPressed instead of navigateUp, so it takes
            // the same path as the system back button.
            R.id.SelvoDor -> {
                onBackPressed()
                true
            }
            else -> controller.navigateUp(configuration) || super.onSupportNavigateUp()
        }
    } ?: super.onSupportNavigateUp()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Fetched for every result, although results for any request code other than the Google
        // Pay one are not used further.
        val paymentViewModel = PaymentViewModel.fromActivity(this)

        // Result of the Google Pay payment sheet
        if (requestCode == ReviewAndPayCardSelectionSilverFragment.REQUEST_GOOGLE_PAY) {
            // Any result code other than OK and RESULT_ERROR, such as the user closing the sheet,
            // only signals completion.
            when (resultCode) {
                // An OK result with null data, or with data that yields no PaymentData, posts
                // nothing.
                android.app.Activity.RESULT_OK ->
                    data?.let { intent ->
                        PaymentData.getFromIntent(intent)?.let(paymentViewModel::postPaymentData)
                    }
                // A status is posted only when the error intent carries one.
                AutoResolveHelper.RESULT_ERROR ->
                    data?.let { intent ->
                        AutoResolveHelper.getStatusFromIntent(intent)?.let(paymentViewModel::postStatus)
                    }
                else -> paymentViewModel.postCompletion()
            }
        }
    }

    companion object {
        /** Opens the change of journey of one ticket; its result comes back to the caller's requestCode. */
        fun start(
            activity: Activity,
            orderId: String,
            ticketId: String,
            requestCode: Int = 401
        ) {
            // Because it uses startActivityForResult, the result set by refresh or
            // finishWithOrderId arrives in the caller's onActivityResult under requestCode, which
            // is 401 unless given.
            activity.startActivityForResult(
                Intent(activity, RalriLinActivity::class.java)
                    .putExtra("orderId", orderId)
                    .putExtra("ticketId", ticketId),
                requestCode
            )
        }
    }
}
