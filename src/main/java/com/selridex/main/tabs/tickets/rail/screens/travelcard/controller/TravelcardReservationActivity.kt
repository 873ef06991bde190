/*
 * Runs the screen where a passenger picks a travelcard to add to a rail basket. The launch step
 * pulls travelcard items and fare ids out of BasketData. It puts the small values into the Intent
 * and the list values into the static travelcard.SelectionState. onCreate reads both and hands
 * them to the injected OptionalItemsView. Saves go through TicketRepository and errors come back
 * to onError. The screen ends through addTravelCardClicked with RESULT_OK or dismissLoading with
 * RESULT_CANCELED, and onStop clears SelectionState once the activity is finishing.
 */
package com.selridex.main.tabs.tickets.rail.screens.travelcard.controller

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.ticketing.NetworkHelper
import app.ui.binding2.TravelCardReservationBinding
import com.firstgreatwestern.R
import com.selridex.app.App
import com.selridex.app.controller.BaseActivity
import com.selridex.app.persistence.PreferencesManager
import com.selridex.demopage.controller.DemoPageActivity
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.AdditionalOptionItemSelections
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketData
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketOptionalItem
import com.selridex.main.tabs.tickets.rail.selvodor.model.reservation.AdditionalOptionsResponse
import com.selridex.net.models.UserFriendlyException
import java.util.Locale
import javax.inject.Inject
import ui.list.ExpandableGroup
import travelcard.TravelcardView
import ts.ActivityModule
import us.TicketRepository
import app.ixtetra.OptionalItemsView
import rs.SessionStore
import logging.Logger

class TravelcardReservationActivity : BaseActivity(), TravelcardView {

    companion object LAUNCHER {

        /**
         * Request the Additionaloptions screen with the current Order.
         */
        fun launch(fragment: Fragment, requestCode: Int, tripId: Int,
                   journeyGroups: List<ExpandableGroup>?, basketData: BasketData) {
            // The Int? fare id is stored boxed; if it is null, the later getInt reads it back as
            // 0.
            val launchIntent = Intent(fragment.context, TravelcardReservationActivity::class.java)
            launchIntent
                    .putExtra("trip_id", tripId)
                    .putExtra("fare_id", getAdditionalOptionId(basketData))
                    .putExtra("commited_tr_fare_id", getCommittedFareId(basketData))

            // The list objects go through static state rather than the Intent, so launch must run
            // before this activity's onCreate reads them.
            travelcard.SelectionState.selectedJourneys = journeyGroups
            travelcard.SelectionState.optionalItems = getTravelcardItems(basketData)
            travelcard.SelectionState.passengerInfo = basketData.allPassengerInfo
            fragment.startActivityForResult(launchIntent, requestCode)
        }

        /**
         * Get additional option id from basket
         */
        private fun getAdditionalOptionId(basketData: BasketData): Int? {
            return basketData.travelcard?.additionalOption?.additionalOptionId
        }

        /**
         * Get commited fare id from basket
         */
        private fun getCommittedFareId(basketData: BasketData): String? {
            // The description chooses between the two ids: an off-peak ticket takes
            // offPeakUnrestrictedFareId, any other takes peakFareId.
            val isOffPeak = isOffPeak(basketData)

            return if (isOffPeak)
                getCommittedZoneDetail(basketData)?.offPeakUnrestrictedFareId
            else
                getCommittedZoneDetail(basketData)?.peakFareId
        }

        /**
         * Get travelcard items from basket data
         */
        private fun getTravelcardItems(basketData: BasketData): ArrayList<BasketOptionalItem>? {
            // Only the last basket details entry is searched. The name match is case-sensitive, so
            // "Travelcard" matches but "travelcard" does not. The result is null when the list is
            // null or empty, or when its last entry has no item list.
            return basketData.basketDetailsList?.lastOrNull()?.basketOptionalItemList?.filterTo(ArrayList()) {
                it.name?.contains("Travelcard") == true
            }
        }

        /**
         * Finds the committed travelcard item
         */
        private fun findCommittedItem(basketData: BasketData) = getTravelcardItems(basketData)?.firstOrNull {
            // When several items are committed, the first one wins.
            it.state == "SelectionCommitted"
        }

        /**
         * Gets selected Zone from committed travelcard ticket
         */
        private fun getCommittedZoneDetail(basketData: BasketData) =
                findCommittedItem(basketData)?.additionalOption?.zoneDetailList?.firstOrNull {
                    // The destination NLC is looked up again for each zone. If it is null, only a
                    // zone whose zoneCode is also null matches.
                    it.zoneCode == getDestinationNlc(basketData)
                }

        /**
         * Gets destination nlc code from basket data
         */
        private fun getDestinationNlc(basketData: BasketData) = basketData.travelcardJourney?.destinationNLC

        /**
         * Checks if ticket is travelcard off peak ticket
         */
        private fun isOffPeak(basketData: BasketData): Boolean {
            // Only the first ticket type is checked, and a missing journey, list or description
            // counts as not off-peak.
            val description = basketData.travelcardJourney?.ticketTypeInfoList?.firstOrNull()?.description ?: return false
            // For example, "Off-Peak Day Travelcard" lowercases to "off-peak day travelcard",
            // which passes. "Anytime Day Travelcard" fails.
            return description.lowercase(Locale.UK).startsWith("off-peak")
        }
    }

    /**
     * This stays 0 unless the launch extras supply "trip_id"; onOptionsSaved sends it with the
     * selections.
     */
    private var tripId: Int = 0
    @Inject lateinit var mPresentation: OptionalItemsView
    @Inject lateinit var mNetworkHelper: NetworkHelper
    @Inject lateinit var mNetworkManager: TicketRepository
    @Inject lateinit var mTravelCardAnalytics: SessionStore
    @Inject lateinit var mPreferencesManager: PreferencesManager
    private lateinit var binding: TravelCardReservationBinding

    override fun initContent() {
        App.getInstance().appComponent
                .plus(ActivityModule(this))
                .inject(this)
    }

    override fun onOptionsLoaded(additionalOptionSelections: AdditionalOptionsResponse) {
        mPresentation.showAdditionalOptions(additionalOptionSelections)
    }

    /**
     * Shows NetworkHelper's no-connection message on the window's root view.
     */
    fun hideKeyboard() {
        NetworkHelper.showNoConnectionMessage(window.decorView, this)
    }

    override fun onOptionsSaved(additionalOptionItemSelections: AdditionalOptionItemSelections) {
        // With no network nothing is sent, and only the no-connection message appears.
        if (mNetworkHelper.isNetworkAvailable()) {
            mPresentation.showError(-1)
            mNetworkManager.applyAdditionalOptions(tripId, additionalOptionItemSelections)
        } else {
            hideKeyboard()
        }
    }

    override fun onError(throwable: Throwable) {
        // A UserFriendlyException gets its own display. Any other failure is tracked with its
        // message and shown as a generic toast.
        when (throwable) {
            is UserFriendlyException -> showUserFriendlyError(throwable)
            else -> {
                mTravelCardAnalytics.trackApplyExtraError(throwable.message)
                Toast.makeText(this@TravelcardReservationActivity,
                        getString(R.string.error_to_apply_for_extra), Toast.LENGTH_SHORT)
                        .show()
            }
        }

        // The basket is refreshed in both branches.
        mPresentation.refreshBasket()
    }

    override fun addTravelCardClicked(expandableGroups: List<ExpandableGroup>?, travelCardFareType: String?, travelCardName: String?, response: AdditionalOptionsResponse?) {
        mTravelCardAnalytics.trackTravelcardAdded()

        val intent = createResultIntent()
        // The chosen groups go back through the GroupCache singleton rather than the result
        // Intent.
        ui.list.GroupCache.INSTANCE.setPendingGroups(expandableGroups)
        intent.putExtra("subtitle", travelCardName)
                .putExtra("fare_id", travelCardFareType)
                .putExtra("arg_basket_message", response?.basketMessages)

        // The result has to be set before finish() so the launching fragment receives RESULT_OK
        // with these extras.
        setResult(RESULT_OK, intent)
        mPresentation.refreshBasket()
        finish()
    }

    override fun dismissLoading() {
        val intent = createResultIntent()
        // The same result extras are returned here, but flagged as cancelled; the toolbar home
        // button also ends the screen this way.
        setResult(RESULT_CANCELED, intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // mPreferencesManager and mPresentation are lateinit, so initContent's injection has to
        // have run before this body uses them.
        super.onCreate(savedInstanceState)
        showTravelcardDemo()
        binding = TravelCardReservationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mPresentation.onViewCreated(binding.root, savedInstanceState)

        setSupportActionBar(findViewById<Toolbar>(R.id.travelCardReservationToolbar))
        val intent = intent
        if (intent != null) {
            val extras = intent.extras
            if (extras != null) {
                // Without extras, tripId stays 0 and no items are shown.
                tripId = extras.getInt("trip_id")
                // Submitting starts disabled.
                mPresentation.setSubmitEnabled(false)

                val passengerInfo = travelcard.SelectionState.passengerInfo
                // A missing or null committed id becomes "".
                val commitedTrFareId = extras.getString("commited_tr_fare_id", "")
                val fareId = extras.getInt("fare_id")

                val selectedJourneys = travelcard.SelectionState.selectedJourneys
                val optionalItems = travelcard.SelectionState.optionalItems

                // With journeys, the per-passenger variant gets them; without journeys, only the
                // items are passed.
                if (selectedJourneys != null) {
                    mPresentation.showOptionalItemsForPassenger(selectedJourneys, optionalItems, passengerInfo, true, fareId, commitedTrFareId)
                } else {
                    mPresentation.showOptionalItems(optionalItems, passengerInfo, true, fareId, commitedTrFareId)
                }
            }
        }
    }

    private fun showTravelcardDemo() {
        // The demo opens only until the preference records that it was viewed.
        if (mPreferencesManager.isTravelCardDemoViewed) {
            Logger.log("No Demo for Travelcard required.")
        } else {
            DemoPageActivity.startDemo(this,
                    position,
                    R.drawable.travel_card_demo,
                    R.string.travel_card_demo_title,
                    R.string.travel_card_demo_mid_title,
                    R.string.travel_card_demo_body,
                    244, true)
        }
    }

    /**
     * Returning true lets the menu be shown.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // After the home button, the code still falls through to the superclass call.
        if (android.R.id.home == item.itemId) {
            dismissLoading()

        } else if (R.id.action_help == item.itemId) {
            Toast.makeText(this@TravelcardReservationActivity, "Here should be a help page",
                    Toast.LENGTH_SHORT).show()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        mTravelCardAnalytics.trackScreenView()

    }

    override fun onStop() {
        super.onStop()

        // The static state is cleared only when the activity is finishing. A stop without
        // finishing keeps it, so a recreated activity can read it again in onCreate.
        if (isFinishing) {
            // Remove static references to objects
            travelcard.SelectionState.selectedJourneys = null
            travelcard.SelectionState.optionalItems = null
            travelcard.SelectionState.passengerInfo = null
        }
    }
}
