/*
 * Hosts the bike space reservation screen: the companion start method packs counts and flags into
 * Intent extras and places the bike extras lists in BikeDataCache. onCreate reads those extras
 * back, shows a one-time demo, sets up the toolbar and info text, and hands the counts to the
 * injected PaymentScreenListener through refreshPresentation. The injected fields are usable only
 * after initContent has injected them. When the listener confirms a selection,
 * onBikeSelectionConfirmed reads BikeDataCache again, publishes a SharedData record to
 * SharedDataStore and returns the chosen ids to the caller. Cancelling sets RESULT_CANCELED
 * instead.
 */
package com.selridex.main.tabs.tickets.rail.screens.vellatia.controller

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import analytics.VellaTiaAnalytics
import vellatia.BikeDataCache
import app.bike.VellaTiaController
import app.booking.model3.BicycleExtrasResponse
import com.firstgreatwestern.R
import com.selridex.app.App
import com.selridex.app.controller.BaseActivity
import com.selridex.app.model.selvodor.Leg
import com.selridex.app.persistence.PreferencesManager
import com.selridex.demopage.controller.DemoPageActivity
import app.config2.FlavourProvider
import app.ui.binding2.VellaTiaUpdateBinding
import app.di.vellatia.VellaTiaModule
import javax.inject.Inject
import logging.Logger
import network.NetworkManager
import app.bike.reservation.PaymentScreenListener
import app.revieworder.ReviewOrderAction
import app.revieworder.SharedData
import app.revieworder.SharedDataStore
import app.ticketing.NetworkHelper

class VellaTiaActivity : BaseActivity(), VellaTiaController {

    companion object {

        /**
         * The bike extras lists go through BikeDataCache, not the Intent, so they are overwritten
         * on every call and read back later by onBikeSelectionConfirmed.
         */
        fun start(
            fragment: Fragment,
            requestCode: Int,
            tripId: Int,
            journeyType: String,
            outwardBicycleExtrasList: ArrayList<BicycleExtrasResponse>,
            returnBicycleExtrasList: ArrayList<BicycleExtrasResponse>,
            BikeRequestReturnLegsList: List<Leg>?,
            BikeRequestOutwardLegsList: List<Leg>?,
            availableBikeSpace: Int,
            noOfRemainingBikeSpace: Int,
            maxBikeSpaceForOut: Int,
            maxBikeSpaceForRtn: Int

        ) {
            val intent = Intent(fragment.context, VellaTiaActivity::class.java)
            // Only the exact lowercase string "return" marks a return journey.
            val isReturn = (journeyType == "return")
            // Use the remaining space count when it is set and lower than the available space (or none is available)
            val quotedCount = noOfRemainingBikeSpace > 0 &&
                    (noOfRemainingBikeSpace < availableBikeSpace || availableBikeSpace == 0)
            // Examples: remaining 2, available 5 gives 2; remaining 3, available 0 gives 3;
            // remaining 0, available 5 gives 5; remaining 6, available 5 gives 5.
            intent.putExtra(
                "available_bike_count",
                if (quotedCount) {
                    noOfRemainingBikeSpace
                } else {
                    availableBikeSpace
                }
            )
            intent.putExtra("trip_id", tripId)
            // Only the leg counts are sent. A null list stores a null extra, which getIntExtra
            // later reads back as its default of 0.
            intent.putExtra("return_legs", BikeRequestReturnLegsList?.size)
            intent.putExtra("outward_legs", BikeRequestOutwardLegsList?.size)

            intent.putExtra("out_bike_multiplier", maxBikeSpaceForOut)
            intent.putExtra("rtn_bike_multiplier", maxBikeSpaceForRtn)
            intent.putExtra("is_return", isReturn)

            BikeDataCache.outwardBikeData = outwardBicycleExtrasList
            BikeDataCache.returnBikeData = returnBicycleExtrasList


            // The passenger count comes from the first entry of the return list on a return
            // journey with a non-empty return list, otherwise from the first outward entry. For
            // example, 2 adults and null children gives 2, and it stays 0 when the chosen lists
            // are empty.
            var numberOfPeople = 0

            if (isReturn && returnBicycleExtrasList.isNotEmpty()) {
                val adults: Int = returnBicycleExtrasList[0].noOfAdults ?: 0
                val children: Int = returnBicycleExtrasList[0].noOfChildren ?: 0
                numberOfPeople = adults + children
            } else if (outwardBicycleExtrasList.isNotEmpty()) {
                val adults: Int = outwardBicycleExtrasList[0].noOfAdults ?: 0
                val children: Int = outwardBicycleExtrasList[0].noOfChildren ?: 0
                numberOfPeople = adults + children
            }
            intent.putExtra("bike_count", numberOfPeople)

            // The result comes back to this fragment's onActivityResult under requestCode.
            fragment.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * public fields
     */
    @Inject
    lateinit var mPresentation: PaymentScreenListener

    @Inject
    lateinit var navigator: NetworkManager

    @Inject
    lateinit var mVellaTiaAnalytics: VellaTiaAnalytics

    @Inject
    lateinit var mPreferencesManager : PreferencesManager


    @Inject
    lateinit var mFlavourProvider: FlavourProvider

    /**
     * This is the upper limit handed to openPaymentPage. onCreate sets it, capped at 4 when the
     * flavour shows the bike space info.
     */
    private var availableBikeCount: Int = 0
    private var tripId: Int = 0
    private val isReady = true
    private var bikeCount: Int = 0


    /**
     * private fields
     */
    private lateinit var binding: VellaTiaUpdateBinding

    /**
     * Filled by onBikeSelectionConfirmed with the outward ids followed by the return ids.
     */
    private var selectedPrefs: Array<String>? = null
    private var returnPrefs: Array<String>? = null
    private var outwardPrefs: Array<String>? = null
    private var isReturn = false


    override fun applyWindowInsets() {
        NetworkHelper.applyInsets(window.decorView.rootView, this)
    }

    /**
     * Runs at the very start of onCreate, before the layout is inflated, and launches the demo
     * only while the preference reports it unviewed.
     */
    private fun showBikeDemoIfNeeded() {
        if (mPreferencesManager.isBikeSpaceDemoViewed()) {
            Logger.log("No Demo for VellaTia required.");
            return;
        } else {
            DemoPageActivity.LAUNCHER.startDemo(
                this,
                position,
                R.drawable.bike_space_demo,
                R.string.bike_space_demo_title,
                R.string.bike_space_demo_mid_title,
                R.string.bike_space_demo_body,
                242,
                true
            );

        }
    }

    /**
     * The close icon and the home menu item both use this sequence: the cancel result is set, then
     * the presentation is dismissed before finish.
     */
    private fun cancelAndFinish() {
        setResult(Activity.RESULT_CANCELED, createResultIntent())
        mPresentation.dismiss()
        finish()
    }

    /**
     * Returns the non-empty ids of the first entries, at most maxBikeSpace of them; a null or empty list gives an empty array.
     */
    fun extractPreferenceNames(maxBikeSpace: Int, bicycleExtras: ArrayList<BicycleExtrasResponse>?): Array<String> {
        // Example: maxBikeSpace 2 with ids "a", null, "b" takes the first two entries and keeps
        // only "a". Filtering happens after take, so the result can be shorter than maxBikeSpace.
        // A negative maxBikeSpace makes take throw IllegalArgumentException.
        if (bicycleExtras.isNullOrEmpty()) return emptyArray()

        val maxPeople = minOf(maxBikeSpace, bicycleExtras.size)
        val prefList = bicycleExtras.take(maxPeople)
            .mapNotNull { it.id }
            .filter { it.isNotEmpty() }

        println("prefList: $prefList")
        return prefList.toTypedArray()
    }

    /**
     * onCreate calls this last, after bikeCount and availableBikeCount have been read from the
     * Intent.
     */
    override fun refreshPresentation() {
        mPresentation.openPaymentPage(this, bikeCount, availableBikeCount)

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showBikeDemoIfNeeded()

        binding = VellaTiaUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The listener receives the inflated root before the toolbar and info text are configured.
        mPresentation.setupView(binding.root, savedInstanceState, this)
        val toolbar = binding.vellaTiaToolbar
        toolbar.setTitle(R.string.seats_and_extras_bike_space_reservation_title)
        toolbar.setNavigationIcon(R.drawable.ic_close)
        toolbar.setNavigationOnClickListener { cancelAndFinish() }
        setSupportActionBar(toolbar)
        if (mFlavourProvider.showsBikeSpaceInfo()) {
            val text = SpannableString("You can reserve up to 4 bike spaces (if there is room on the train). To reserve more, book within the My Account area of railoperator.example .")
            val drawable = resources.getDrawable(R.drawable.ic_external_link)
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            drawable.setTint(resources.getColor(R.color.design_default_color_secondary_variant))
            // The icon span covers the final character of the message, so it is drawn in place of
            // the trailing full stop.
            text.setSpan(ImageSpan(drawable), text.length - 1, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.bicycleInfoMessage.text = text

            // Examples: an extra of 6 gives 4, 3 stays 3, and a missing extra gives 0.
            availableBikeCount = minOf(intent.getIntExtra("available_bike_count", 0), 4)
        } else {
            binding.bicycleInfoMessage.visibility = View.GONE
            binding.bicycleInfoHeader.visibility = View.GONE
            availableBikeCount = intent.getIntExtra("available_bike_count", 0)
        }
        bikeCount = intent.getIntExtra("bike_count", 0)
        isReturn = intent.getBooleanExtra("is_return", false)
        println("prefListForBike$selectedPrefs")
        // Without a "trip_id" extra, tripId keeps its initial 0.
        if (intent != null && intent.hasExtra("trip_id")) {
            val bundle = intent.extras
            if (bundle != null) {
                tripId = bundle.getInt("trip_id")
            }
        }

        refreshPresentation()
    }

    override fun showNoNetworkError() = NetworkHelper.showNoConnectionMessage(binding.root, this)

    /**
     * Returns true with no items inflated, so the menu shows but stays empty.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home is handled like the close icon, and the item is still passed to the superclass
        // afterwards.
        if (android.R.id.home == item.itemId) {
            setResult(Activity.RESULT_CANCELED, createResultIntent())
            mPresentation.dismiss()
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()

        mVellaTiaAnalytics.trackScreenView()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun initContent() {
        // Builds the VellaTiaModule subcomponent and fills every @Inject field. Those fields are
        // unusable before this call.
        App.getInstance().getAppComponent().plus(VellaTiaModule(this))
            .inject(this)
    }

    /**
     * This is the confirmation callback. Example for the outward count: maxBikeRequestForOut 2
     * with an outward multiplier of 3 gives outwardBikes 6. A single journey always gets
     * returnBikes 0 and no return ids.
     */
    override fun onBikeSelectionConfirmed(
        status: Boolean,
        maxBikeRequestForOut: Int,
        maxBikeRequestForRtn: Int

    ) {
        val oLegs = intent.getIntExtra("outward_legs", 0)
        val rLegs = intent.getIntExtra("return_legs", 0)

        val outMax = intent.getIntExtra("out_bike_multiplier", 0)
        val rtnMax = intent.getIntExtra("rtn_bike_multiplier", 0)

        val outwardBikes = maxBikeRequestForOut * outMax
        val returnBikes = if (isReturn) {
            maxBikeRequestForOut * rtnMax
        } else {
            0
        }
        val maxOutwardBikeCount = maxBikeRequestForOut
        outwardPrefs = extractPreferenceNames(maxBikeRequestForOut, BikeDataCache.outwardBikeData)
        returnPrefs =
            if (isReturn) extractPreferenceNames(
                maxBikeRequestForOut,
                BikeDataCache.returnBikeData
            ) else null
        // A null array is treated as empty. For example, outward ids "a" with no return ids gives
        // just "a".
        selectedPrefs = (outwardPrefs ?: arrayOf()) + (returnPrefs ?: arrayOf())


        val sharedData = SharedData(
            tag = "Bike",
            bikeOutward = outwardBikes,
            bikeReturn = returnBikes,
            selectedBikeIds = selectedPrefs,
            action = ReviewOrderAction.RESERVED,
            selectedBikeCount = maxOutwardBikeCount
        )
        // The record is stored before finish, so the screen that receives the result can read it.
        // The same ids also travel in the result under "arg_selected_bike".
        SharedDataStore.putData(sharedData)
        val intent = Intent()
        intent.putStringArrayListExtra("arg_selected_bike", ArrayList((selectedPrefs ?: arrayOf()).toList()))

        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
