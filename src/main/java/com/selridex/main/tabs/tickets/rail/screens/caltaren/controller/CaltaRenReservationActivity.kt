/*
 * Hosts the plus bus option screen. A fragment opens it through the companion launcher, which puts
 * the selected options, and the return options for return journeys, in the static
 * CaltaRenBasketHolder and passes only the trip id in the intent. On creation the screen may show
 * a demo, inflates its layout, hands the layout to the injected presentation and shows the
 * holder's data. A chosen selection is written to SharedDataStore and also returned to the caller
 * as result extras; closing or cancelling ends the screen without them.
 */
package com.selridex.main.tabs.tickets.rail.screens.caltaren.controller

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.fragment.app.Fragment
import timber.log.Timber
import com.firstgreatwestern.R
import com.selridex.app.App
import com.selridex.app.controller.BaseActivity
import com.selridex.app.persistence.PreferencesManager
import com.selridex.demopage.controller.DemoPageActivity
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.AdditionalOptionItemSelections
import com.selridex.net.models.UserFriendlyException
import app.revieworder.ReviewOrderAction
import app.revieworder.SharedData
import app.revieworder.SharedDataStore
import app.ticketing.NetworkHelper
import caltaren.CaltaRenActions
import app.caltaren.booking.AdditionalOptionsSelectionListener
import app.caltaren.booking.CaltaRenBasketHolder
import app.ui.binding2.CaltaRenReservationUpdateBinding
import app.booking.model3.CaltaRenExtras
import lq.CaltaRenModule
import app.payments.feature.PaymentFeature
import app.weltadex.CaltaRenPresentation
import java.text.NumberFormat
import java.util.Currency

/**
 * The plus bus options pass through the static CaltaRenBasketHolder, not through the intent, so
 * launch must run before this screen is created.
 */
class CaltaRenReservationActivity :
    BaseActivity(), AdditionalOptionsSelectionListener {

    /**
     * Set by injection in initContent; because they are lateinit, any read before injection
     * throws.
     */
    lateinit var mPresentation: CaltaRenPresentation
    lateinit var helper: NetworkHelper
    lateinit var router: PaymentFeature
    lateinit var mCaltaRenAnalytics: CaltaRenActions
    lateinit var mPreferencesManager: PreferencesManager
    private lateinit var binding: CaltaRenReservationUpdateBinding
    /**
     * Read from the "trip_id" extra in loadIntentData; stays 0 when the intent carries no extras.
     */
    private var tripId: Int = 0
    /**
     * Always formats in pounds with exactly two decimals, whatever the device currency; in a UK
     * locale a price of 3.5 becomes £3.50.
     */
    private val priceFormat: NumberFormat = NumberFormat.getCurrencyInstance().apply {
        this.currency = Currency.getInstance("GBP")
        this.minimumFractionDigits = 2
        this.maximumFractionDigits = 2
    }

    companion object {
        /**
         * Only the trip id travels in the intent; the option lists go to the static holder, so
         * each launch overwrites what an earlier one left there.
         */
        fun openCaltaRenReservationScreen(
            fragment: Fragment,
            requestCode: Int,
            tripId: Int,
            journeyType: String,
            caltaRenData: ArrayList<CaltaRenExtras>,
            returnPlusData: ArrayList<CaltaRenExtras>
        ) {
            val activityIntent = Intent(fragment.context, CaltaRenReservationActivity::class.java)
            activityIntent.putExtra("trip_id", tripId)
            // Return options are kept only for the exact value "return"; any other journey type
            // clears them so a previous return trip's list is not shown.
            if (journeyType == "return") {
                CaltaRenBasketHolder.items = returnPlusData
            } else {
                CaltaRenBasketHolder.items = null
            }
            println("CaltaRen" + CaltaRenBasketHolder.items)
            println("CaltaRenFromBack" + returnPlusData)
            CaltaRenBasketHolder.selectedOptions = caltaRenData
            // Started from the fragment, so the result arrives in that fragment's onActivityResult
            // with this request code.
            fragment.startActivityForResult(activityIntent, requestCode)
        }
    }

    override fun initContent() {
        App.instance.appComponent
            .caltaRenComponent(CaltaRenModule(this))
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If preferences say the demo was not viewed yet, the demo activity is started on top of
        // this one before the layout is set up.
        showDemoIfNeeded()
        binding = CaltaRenReservationUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The presentation gets the root view before loadIntentData asks it to show ticket data.
        mPresentation.onViewCreated(binding.root, savedInstanceState)
        setupToolbar()
        loadIntentData()
    }

    private fun loadIntentData() {
        this.intent?.let {
            it.extras?.let { extras ->
                tripId = extras.getInt("trip_id")
                // Data comes from the static holder filled by the launcher; items is null for
                // journeys that are not returns.
                mPresentation.showTicketData(
                    CaltaRenBasketHolder.selectedOptions,
                    CaltaRenBasketHolder.items,
                    true,
                    CaltaRenBasketHolder.passengerInfo
                )
            }
        }
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            setTitle(R.string.caltaren_screen_title)
            setNavigationIcon(R.drawable.ic_close)
            // Closing through the toolbar icon reports RESULT_OK without extras.
            setNavigationOnClickListener {
                finishWithResult()
            }
        }
        setSupportActionBar(binding.toolbar)
    }

    private fun showDemoIfNeeded() {
        if (mPreferencesManager.isCaltaRenDemoViewed()) {
            Timber.d("No Demo for Caltaren required.")
        } else {
            DemoPageActivity.LAUNCHER
                .startDemo(
                    this,
                    position,
                    R.drawable.plus_bus_demo,
                    R.string.plus_bus_demo_title,
                    R.string.plus_bus_demo_mid_title,
                    R.string.plus_bus_demo_body,
                    243,
                    true
                )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item sets RESULT_CANCELED and finishes, and the event still goes on to the
        // superclass.
        if (android.R.id.home == item.itemId)
            cancelWithoutResult()
        return super.onOptionsItemSelected(item)
    }

    /**
     * User-friendly errors go to the shared error display; any other failure is reported to
     * analytics, with a fixed text when it has no message, and shown as a short toast. Loading is
     * hidden in both cases.
     */
    override fun onError(throwable: Throwable) {
        if (throwable is UserFriendlyException) {
            showUserFriendlyError(throwable)
        } else {
            mCaltaRenAnalytics.onCaltaRenError(throwable.message ?: "Unknown Error Occurred")
            Toast.makeText(this, getString(R.string.error_to_apply_for_caltaren), Toast.LENGTH_SHORT).show()
        }
        mPresentation.hideLoading()
    }

    override fun finishWithResult() {
        setResult(RESULT_OK)
        finish()
    }

    fun cancelWithoutResult() {
        setResult(RESULT_CANCELED)
        finish()
    }

    /**
     * Records the choice twice: as a SharedData entry tagged "Plus Bus" with an ADDED action, and
     * as result extras for the caller. Both carry the formatted price string, not the raw double.
     */
    override fun onOptionsSelected(
        additionalOptionSelections: AdditionalOptionItemSelections,
        price: Double,
        count: Int,
        additionalOptions: ArrayList<String>
    ) {
        mCaltaRenAnalytics.onAddTicketClicked()
        println("additionalOptionSelections$additionalOptions")
        SharedDataStore.putData(
            SharedData(
                tag = "Plus Bus",
                caltaRenPrice = priceFormat.format(price),
                selectedIds = additionalOptions, action = ReviewOrderAction.ADDED,
                caltaRenCount = count
            )
        )
        val intent = Intent().apply {
            this.putStringArrayListExtra("arg_caltaren_list", additionalOptions)
            this.putExtra("arg_plubus_price", priceFormat.format(price))
            this.putExtra("arg_total_count", count)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onResume() {
        super.onResume()
        mCaltaRenAnalytics.trackScreen()
    }

    /**
     * Clears holder data only when the activity is really finishing, so a stop for rotation or
     * another screen keeps it; items is not cleared here and is replaced on the next launch.
     */
    override fun onStop() {
        super.onStop()
        if (isFinishing) {
            CaltaRenBasketHolder.selectedOptions = null
            CaltaRenBasketHolder.passengerInfo = null
        }
    }
}
