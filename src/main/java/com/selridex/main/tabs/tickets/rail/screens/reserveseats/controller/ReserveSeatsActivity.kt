/*
 * Hosts the seat-reservation screen and returns its outcome to the fragment that opened it.
 * launch() packs a trip id and seat groups into an Intent, and onCreate unpacks them and hands
 * them to the injected SeatReservationPresentation. Dependencies are injected in initContent
 * through a ReserveSeatsModule subcomponent, and they must be in place before onCreate reads them.
 * Back, home and the toolbar close icon all finish with RESULT_CANCELED. applyFilters stores the
 * chosen options in SharedDataStore and then finishes with RESULT_OK. onDestroy cancels network
 * work and releases the presentation.
 */
package com.selridex.main.tabs.tickets.rail.screens.reserveseats.controller

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import logging.Logger
import network.NetworkManager
import app.reserveseats.SeatFilterListener
import app.revieworder.ReviewOrderAction
import app.revieworder.SharedData
import app.revieworder.SharedDataStore
import seatreservation.SeatReservationPresentation
import analytics.DashboardView
import app.booking.model3.EmptyBackendData
import app.booking.model3.SeatGroup
import app.ui.binding2.ActivityReserveSeatsBinding
import com.firstgreatwestern.R
import com.selridex.app.App
import com.selridex.app.controller.BaseActivity
import com.selridex.app.model.selvodor.TicketService
import com.selridex.app.persistence.PreferencesManager
import com.selridex.demopage.controller.DemoPageActivity
import reserveseats.ReserveSeatsModule
import javax.inject.Inject

class ReserveSeatsActivity : BaseActivity(), SeatFilterListener, View.OnClickListener {

    @Inject
    lateinit var mPresentation: SeatReservationPresentation

    @Inject
    lateinit var mNetworkManager: NetworkManager

    @Inject
    lateinit var mSeatReservationAnalytics: DashboardView

    @Inject
    lateinit var mPreferencesManager: PreferencesManager

    /**
     * Trip id read from the launching Intent; it stays 0 when the extra is absent.
     */
    private var tripId: Int = 0
    /**
     * Text form of the trip id given to the presentation; it is set only when the seat-groups
     * extra is present and is null otherwise.
     */
    private var tripIdText: String? = null
    private lateinit var binding: ActivityReserveSeatsBinding
    /**
     * Seat groups parcelled by launch(); null when the Intent lacks the extra, and then passed on
     * to the presentation as null.
     */
    private var availableSeats: ArrayList<SeatGroup>? = null

    override fun initContent() {
        // Builds the ReserveSeatsModule subcomponent with this activity and fills the @Inject
        // fields; any lateinit field above throws if it is read before this runs.
        App.getInstance().appComponent.plus(ReserveSeatsModule(this)).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads mPreferencesManager, so injection has to have happened by this point.
        showSeatReservationDemo()
        binding = ActivityReserveSeatsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val bundle = intent.extras
        // Saved state takes precedence over the extras, so after recreation the presentation
        // restores from its own bundle, while the trip id and seats below still come only from the
        // Intent.
        val intentOrState = savedInstanceState ?: bundle

        if (bundle != null && bundle.containsKey(PARAMETER_TRIP_ID)) {
            tripId = bundle.getInt(PARAMETER_TRIP_ID)
        }
        var data: String
        if (bundle != null && bundle.containsKey(PARAMETER_AVAILABLE_SEATS))
        {
            availableSeats = bundle.getParcelableArrayList(PARAMETER_AVAILABLE_SEATS)
            println("setDataFromApiReserve$availableSeats")
            // launch() puts PARAMETER_TRIP_ID as an Int, so the Int is used as text unless a caller
            // puts it as a String.
            tripIdText = bundle.getString(PARAMETER_TRIP_ID)
                ?: if (bundle.containsKey(PARAMETER_TRIP_ID)) tripId.toString() else null
            var javaString = availableSeats.toString()
            data = javaString
        } else {
            data  = "[\n" +
                    "  {\n" +
                    "    \"title\": \"Which way would you like to face?\",\n" +
                    "    \"options\": [\n" +
                    "      {\n" +
                    "        \"label\": \"I don't mind\",\n" +
                    "        \"selected\": true\n" +
                    "      },\n" +
                    "      {\n" +
                    "        \"label\": \"Forwards\",\n" +
                    "        \"selected\": true\n" +
                    "      },\n" +
                    "      {\n" +
                    "        \"label\": \"Backwards\",\n" +
                    "        \"selected\": true\n" +
                    "      }\n" +
                    "    ]\n" +
                    "  },\n" +
                    "  {\n" +
                    "    \"title\": \"Other options\",\n" +
                    "    \"options\": [\n" +
                    "      {\n" +
                    "        \"label\": \"Quiet coach\",\n" +
                    "        \"enabled\": false\n" +
                    "      },\n" +
                    "      {\n" +
                    "        \"label\": \"Near toilet\",\n" +
                    "        \"enabled\": false\n" +
                    "      }\n" +
                    "    ]\n" +
                    "  }\n" +
                    "]"
             }

        println("setDataFromApiReserve$data")
        // The seats and trip text are handed over before onViewCreated receives the root view and
        // the restore bundle.
        mPresentation.setData(availableSeats, tripIdText)
        mPresentation.onViewCreated(binding.root, intentOrState)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setTitle(R.string.seat_reservation_title)
        toolbar.setNavigationIcon(R.drawable.ic_close)
        // Taps on the close icon arrive in onClick below.
        toolbar.setNavigationOnClickListener(this)
        setSupportActionBar(toolbar)
    }

    /**
     * Back and home both end here: the result is RESULT_CANCELED but carries the presentation's
     * refresh-basket flag under PARAMETER_REFRESH_BASKET for the caller to read.
     */
    private fun finishWithResult() {
        mSeatReservationAnalytics.showEmptyState()
        val data = createResultIntent()
        data.putExtra(PARAMETER_REFRESH_BASKET, mPresentation.shouldRefreshBasket())
        setResult(RESULT_CANCELED, data)
        finish()
    }

    /**
     * Starts the demo page only while the preference does not record it as viewed; this method
     * reads the flag but does not set it.
     */
    private fun showSeatReservationDemo() {
        if (mPreferencesManager.isSeatSelectedDemoViewed) {
            Logger.log("No Demo for Seat Reservation required.")
        } else {
            mSeatReservationAnalytics.hideLoading()
            DemoPageActivity.startDemo(this, position, R.drawable.seat_reservation_demo, R.string.seat_reservation_demo_title, R.string.seat_reservation_demo_mid_title, R.string.seat_reservation_demo_body, 241, true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Returns true without inflating any menu resource.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    /**
     * Runs on every destroy, including configuration changes, so pending network calls are
     * cancelled and the presentation is released each time.
     */
    override fun onDestroy() {
        super.onDestroy()
        mNetworkManager.cancel()
        mPresentation.release()

    }

    /**
     * Help shows a toast and consumes the event; home finishes with the cancelled result and then
     * still passes the item to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (R.id.action_help == item.itemId) {
            Toast.makeText(this, "Here should be a help page", Toast.LENGTH_SHORT).show()
            return true
        }
        if (android.R.id.home == item.itemId) {
            finishWithResult()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Close-icon path: RESULT_CANCELED with only what createResultIntent() provides, without the
     * refresh-basket flag that back and home add.
     */
    override fun onClick(v: View) {
        setResult(RESULT_CANCELED, createResultIntent())
        finish()
    }

    /**
     * Only the list of chosen options is used here; the toggles and price bounds are not read. The
     * list, which may be null, is stored in SharedDataStore tagged "Seat" with ADDED and is
     * returned under "arg_caltaren_list" with RESULT_OK.
     */
    override fun applyFilters(list: ArrayList<String>?,
                              filterLandingToggle: Boolean,
                              filterAliTrainToggle: Boolean,
                              filterToiletToggle: Boolean,
                              minPriceFilterValue: Int,
                              maxPriceFilterValue: Int) {

        mSeatReservationAnalytics.refreshTickets()
        var additionalOptions = list;
        println("additionalOptionSelections$additionalOptions")


        // The seats-and-extras step books these preferences with the journey.
        SharedDataStore.putData(SharedData(tag = "Seat", seatData = additionalOptions, action = ReviewOrderAction.ADDED))
        val resultIntent = Intent().apply {
            putStringArrayListExtra("arg_caltaren_list", additionalOptions)
        }

        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    companion object {
        const val PARAMETER_TRIP_ID = "trip_id"
        const val PARAMETER_AVAILABLE_SEATS = "available-seat-prefernce"
        private const val PARAMETER_REFRESH_BASKET = "to_refresh_basket"
        /**
         * Starts this screen from the fragment, so the result comes back to that fragment's
         * onActivityResult with the given requestCode.
         */
        fun launch(fragment: Fragment, requestCode: Int, tripId: Int, ticketService: TicketService, journeyType: String, seatPreference: EmptyBackendData) {
            val seatsPreferences = seatPreference.data
            println("seatPreferences$seatsPreferences")
            // True only for the exact string "return"; for example, "Return" or "single" give
            // false.
            val is_return = journeyType == "return"
            val intent = Intent(fragment.context, ReserveSeatsActivity::class.java)
            intent.putExtra(PARAMETER_TRIP_ID, tripId)
            // Null preference data or null seat groups become an empty list, so onCreate still
            // finds the key, gets an empty list instead of null, and sets tripIdText, for example
            // "42" for trip id 42.
            intent.putParcelableArrayListExtra(PARAMETER_AVAILABLE_SEATS, ArrayList(seatsPreferences?.seatGroups ?: emptyList()))
            intent.putExtra("is_return", is_return)
            fragment.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Replaces the default back handling without calling super, so back always finishes through
     * finishWithResult.
     */
    override fun onBackPressed() {
        finishWithResult()
    }
}
