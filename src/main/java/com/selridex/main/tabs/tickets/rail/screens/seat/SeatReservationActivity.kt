/*
 * On first use, the screen launches a demo page and then lists the seat groups from the intent in
 * a RecyclerView through SeatGroupAdapter. Dependencies are injected in initContent, and onCreate
 * reads them, because the demo check queries the preferences manager before the layout is set. The
 * toolbar close icon, the home item and back all share one cancel-and-finish path, and any pending
 * network work is cancelled in onDestroy.
 */
package com.selridex.main.tabs.tickets.rail.screens.seat

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.SeatReservationBinding
import com.firstgreatwestern.R
import com.selridex.app.App
import com.selridex.app.controller.BaseActivity
import com.selridex.app.persistence.PreferencesManager
import com.selridex.demopage.controller.DemoPageActivity
import javax.inject.Inject
import logging.Logger
import app.revieworder.SeatGroupAdapter
import app.booking.model3.SeatGroup
import network.NetworkManager

/**
 * Shows the seat groups passed in the intent and closes with a cancel result from the toolbar
 * navigation or back.
 */
class SeatReservationActivity : BaseActivity(), View.OnClickListener {


    /**
     * Stays 0 when the intent has no "trip_id" extra.
     */
    private var tripId = 0
    @Inject lateinit var mNetworkManager: NetworkManager
    @Inject lateinit var mPreferencesManager: PreferencesManager

    private var availableSeats:List<SeatGroup>?=null

    private var tripIdText:String?=null

    private lateinit var binding: SeatReservationBinding
    private lateinit var recyclerView: RecyclerView
    /**
     * This is assigned only when the intent carries the seat list; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: SeatGroupAdapter
    private lateinit var confirmButton: Button

    override fun initContent() {
        App.getInstance().appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the layout is inflated and reads the injected preferences, so injection must
        // already have happened.
        showDemoIfNeeded()

        // Inflate view using View Binding
        binding = SeatReservationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        recyclerView = binding.seatsAndExtrasList
        // The button is looked up by id in the inflated layout instead of through the binding.
        confirmButton = findViewById(R.id.btnAction)


        val extras = intent.extras
        if (extras != null && extras.containsKey("trip_id")) {
            tripId = extras.getInt("trip_id")
        }

        // The adapter and layout manager are set up only when the seat list extra is present. A
        // null list gives the adapter an empty list.
        if (extras != null && extras.containsKey("available-seat-prefernce")) {
             availableSeats = extras.getParcelableArrayList(
                    "available-seat-prefernce"
            )
             tripIdText = extras.getString("trip_id")
            println("setDataFromApiReserve$availableSeats")
            adapter = SeatGroupAdapter(availableSeats ?: emptyList())
            recyclerView.layoutManager = LinearLayoutManager(this)
            recyclerView.adapter = adapter

        }

        // Passing this as the navigation listener sends close-icon taps to onClick.
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        toolbar.setTitle(R.string.seat_reservation_title)
        toolbar.setNavigationIcon(R.drawable.ic_close)
        toolbar.setNavigationOnClickListener(this)
        setSupportActionBar(toolbar)
        confirmButton.setOnClickListener {
            onConfirmClicked(it)
        }
    }

    private fun onConfirmClicked(v: View) {

        adapter.getSelectedCodes()
    }



    /**
     * Returning true lets the options menu show, but nothing is inflated into it here.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    /**
     * Stops outstanding NetworkManager work once the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mNetworkManager.cancel()
    }

    /**
     * The help item is consumed here. The home item closes the screen and then still falls through
     * to the base handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (R.id.action_help == item.itemId) {
            Toast.makeText(this, "Here should be a help page", Toast.LENGTH_SHORT).show()
            return true
        }
            if (android.R.id.home == item.itemId) {
                handleClose()
            }

        return super.onOptionsItemSelected(item)
    }


    override fun onBackPressed() {
        handleClose()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * This only handles the toolbar navigation click and ends with the same cancel result as
     * handleClose.
     */
    override fun onClick(v: View) {
        setResult(RESULT_CANCELED, createResultIntent())
        finish()
    }

    /**
     * Shared by back and the home menu item, this sets a cancel result that still carries the
     * intent from createResultIntent.
     */
    private fun handleClose() {
        setResult(RESULT_CANCELED, createResultIntent())
        finish()
    }

    /**
     * When the preferences say the demo has not been viewed, the demo activity is started with the
     * seat reservation image and strings; otherwise only a log line is written.
     */
    private fun showDemoIfNeeded() {
        // has seat reservation demo been viewed
        if (mPreferencesManager.isSeatSelectedDemoViewed) {
            Logger.log("No Demo for Seat Reservation required.")
        } else {
            DemoPageActivity.LAUNCHER.startDemo(
                    this,
                    position,
                    R.drawable.seat_reservation_demo,
                    R.string.seat_reservation_demo_title,
                    R.string.seat_reservation_demo_mid_title,
                    R.string.seat_reservation_demo_body,
                    241,
                    true
            )
        }
    }

    companion object

}
