/*
 * Launches and hosts a delivery-option screen for a rail ticket and returns the outcome to the
 * launching fragment. Callers use one of the two companion start methods. These copy fares,
 * services, journey parameters and other values into companion fields and pack the rest into
 * intent extras. onCreate then reads both sources and adds one ElviRiaUpdateFragment. Through
 * SelvoDorLifecycle, onRestoreState finishes with RESULT_OK and a result intent, onPageSelected
 * retitles the toolbar, and back navigation finishes with RESULT_CANCELED; the companion fields
 * must be set before the activity is created, since onCreate reads several of them instead of
 * extras.
 */
package com.selridex.main.tabs.tickets.rail.screens.elviria

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import rail.booking.BasketResult
import rail.booking.DeliveryOptions
import com.firstgreatwestern.R
import com.selridex.app.App
import com.selridex.app.controller.BaseActivity
import com.selridex.app.model.selvodor.Fare
import com.selridex.app.model.selvodor.TicketService
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams
import com.selridex.main.tabs.tickets.rail.screens.reserveseats.model.SeatReservationStateInfoModel
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.ITSOSmartCardDetails
import app.ui.binding2.ElviRiaContainerBinding
import logging.Logger
import ticketdeliverymodule.ElviRiaContainerModule
import elviria.update.ElviRiaUpdateFragment
import elviria.update.SelvoDorLifecycle
import tracking.EventTracker.safeLet

class ElviRiaContainerActivity : BaseActivity(), SelvoDorLifecycle {

    /**
     * Assigned in onCreate; the toolbar and the fragment container both come from it.
     */
    private lateinit var binding: ElviRiaContainerBinding

    /**
     * Ends this screen successfully. Every extra of the given bundle is copied into the result
     * intent, then the delivery-option flag is set to true and "arg_smartcardnumber" is put again
     * from the bundle's own value for that key. With a null bundle the result holds only the flag
     * and a null smart card number.
     */
    override fun onRestoreState(bundle: Bundle?) {
        val intent = Intent()
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        intent.putExtra("arg_delivery_option_selected", true)
        intent.putExtra("arg_smartcardnumber", bundle?.getString("arg_smartcardnumber"))
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Shows the string resource titleRes as the toolbar title; nothing happens if no support
     * action bar is set.
     */
    override fun onPageSelected(titleRes: Int) {
        supportActionBar?.setTitle(getString(titleRes))
    }

    override fun onBackPressed() {
        // The result is set before super finishes the activity, so the caller receives
        // RESULT_CANCELED; the toolbar's navigation icon routes here too.
        setResult(Activity.RESULT_CANCELED)

        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ElviRiaContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The toolbar must be the support action bar before the up options below and the setTitle
        // calls in onPageSelected can take effect.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        // Also logs when the non-basket arguments are incomplete and no fragment is added
        intent.extras?.let { extras ->
            val seatReservationStateInfoModel = extras.getParcelable<SeatReservationStateInfoModel>("seat_reservation_state_model")
            // getInt yields 0 when "trip_id" is absent, so tripId is never null in the safeLet
            // below.
            val tripId = extras.getInt("trip_id")
            val conservationToken = extras.getString("conversation_token")
            val userctx = extras.getString("user_context")
            val setjourneyParam = extras.getParcelable<JourneyParams>("arg_journey_params")
            val selectedFulfillmentTypeName = extras.getString("arg_selected_fulfilment_type_name")
            val collectionLocation = extras.getString("arg_selected_collection_location")
            val iTSOSmartCardDetails = extras.getParcelable<ITSOSmartCardDetails>("arg_itso_smart_card_details")
            val fromBasketScreen = extras.getBoolean("Is_From_Basket_Screen")
            // A missing option id becomes an empty string, which is passed on unchanged.
            val selectedOptionId = extras.getString("selectedOptionId") ?: ""
            println("ElviRia" + selectedOptionId)
            // Of the two intent builders, only buildBasketIntent writes this key; when it is
            // absent, options is null.
            val options = extras.getParcelableArrayList<DeliveryOptions.DeliveryOption>("arg_delivery_options")
            val jourtype = extras.getString("journey_type")
            val recloc = extras.getString("Record_Locator")
            val orderloc = extras.getString("Order_Locator")
            // The branch follows the "Is_From_Basket_Screen" extra, not the companion
            // fromBasketScreen field; getBoolean gives false when the key is missing.
            if (!fromBasketScreen) {
                // journeyParams is read from the companion field, not from the extra checked here.
                // buildIntent writes "arg_journey_params" from that same companion field.
                safeLet(seatReservationStateInfoModel, tripId, setjourneyParam) { model, id, _ ->
                    val fragment = ElviRiaUpdateFragment.newInstanceWithOptions(
                        model,
                        id,
                        journeyParams,
                        selectedFulfillmentTypeName,
                        collectionLocation,
                        iTSOSmartCardDetails,
                        options,
                        conservationToken,
                        recloc,
                        userctx,
                        selectedOptionId,
                        outboundService,
                        returnService,
                        outboundFare,
                        returnFare,
                        smartCardNumber,
                        locationName,
                        jourtype ?: "",
                        orderloc ?: "",
                    )
                    // replace leaves at most one fragment in the container, and commit only
                    // schedules the transaction, so the fragment is attached after onCreate
                    // returns.
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.fragmentContainerView, fragment)
                        .commit()
                }
            } else {
                // This branch needs the seat reservation model: the !! throws NullPointerException
                // if "seat_reservation_state_model" is missing. selectedOptionId fills two
                // arguments and a fixed true is passed. combinedExtraData comes from the companion
                // field, and no delivery option list is given.
                val fragment = ElviRiaUpdateFragment.newInstance(
                    seatReservationStateInfoModel!!,
                    tripId,
                    journeyParams,
                    selectedFulfillmentTypeName,
                    collectionLocation,
                    iTSOSmartCardDetails,
                    conservationToken,
                    recloc,
                    true,
                    selectedOptionId,
                    selectedOptionId,
                    smartCardNumber,
                    locationName,
                    outboundService,
                    returnService,
                    outboundFare,
                    returnFare,
                    combinedExtraData,
                    jourtype ?: "",
                )
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragmentContainerView, fragment)
                    .commit()
            }
        } ?: run {
            Logger.log("Extras were null")
        }
    }

    /**
     * Injects this activity's dependencies through the app component extended with an
     * ElviRiaContainerModule built on this activity.
     */
    override fun initContent() {
        App.getInstance().appComponent.plus(ElviRiaContainerModule(this)).inject(this)
    }

    /**
     * These fields carry values from the start methods to onCreate outside the intent. They exist
     * only in process memory and are shared by every instance. They keep their values until the
     * next start call overwrites them, so an activity recreated in a new process sees their
     * initial null or empty values.
     */
    companion object {

        var outboundFare: Fare? = null
        var returnFare: Fare? = null
        var outboundService: TicketService? = null
        var returnService: TicketService? = null
        var journeyParams: JourneyParams? = null
        /**
         * Read by buildBasketIntent to decide whether the selected option id overrides the
         * collection location; onCreate uses the intent extra instead.
         */
        var fromBasketScreen: Boolean? = null
        var smartCardNumber: String = ""
        var locationName: String = ""
        var combinedExtraData: ArrayList<String> = arrayListOf()

        /**
         * Builds the intent for the non-basket path. It writes "arg_journey_params" from the
         * companion journeyParams, so that field must be set first, as startDeliveryForResult
         * does. selectedOptionName is stored under both "selectedOptionId" and
         * "arg_selected_fulfilment_type_name". As a side effect it copies smartCardNumber and
         * locationName into the companion, where onCreate reads them.
         */
        private fun buildIntent(
            context: Context?,
            seatReservationStateInfoModel: SeatReservationStateInfoModel?,
            tripId: Int,
            conversationToken: String?,
            fromBasket: Boolean,
            selectedOptionName: String,
            collectionLocation: String,
            smartCardNumber: String,
            locationName: String,
            journeyType: String?,
        ): Intent {
            val intent = Intent(context, ElviRiaContainerActivity::class.java)
            val extras = Bundle()
            extras.putParcelable("seat_reservation_state_model", seatReservationStateInfoModel)
            extras.putInt("trip_id", tripId)
            extras.putString("conversation_token", conversationToken)
            extras.putParcelable("arg_journey_params", journeyParams)
            extras.putBoolean("Is_From_Basket_Screen", fromBasket)
            extras.putString("selectedOptionId", selectedOptionName)
            extras.putString("smart_card_number", smartCardNumber)
            extras.putString("location_name", locationName)

            extras.putString(
                "arg_selected_fulfilment_type_name",
                selectedOptionName
            )
            extras.putString(
                "journey_type",
                journeyType
            )
            extras.putString(
                "arg_selected_collection_location",
                collectionLocation
            )
            this.smartCardNumber = smartCardNumber
            this.locationName = locationName
            intent.putExtras(extras)
            return intent
        }

        /**
         * Stores fares, services, journey parameters and the basket flag in the companion, builds
         * the intent, and launches the activity so that its result reaches fragment's
         * onActivityResult with requestCode. A null pickUpLocation is sent as an empty collection
         * location. fromBasket both sets the companion flag and becomes the
         * "Is_From_Basket_Screen" extra that picks onCreate's branch.
         */
        fun startDeliveryForResult(
            fragment: Fragment,
            seatReservationModel: SeatReservationStateInfoModel,
            tripId: Int,
            journeyParams: JourneyParams,
            conservationToken: String?,
            fromBasket: Boolean,
            requestCode: Int,
            selectedOptionId: String,
            outboundService: TicketService?,
            returnService: TicketService?,
            outboundFare: Fare?,
            returnFare: Fare?,
            combinedExtraData: ArrayList<String>,
            pickUpLocation: String?,
            smartCardNumber: String,
            locationNameFromSCTI: String,
            journeyType: String?,
        ) {
            this.journeyParams = journeyParams
            Companion.outboundFare = outboundFare
            Companion.returnFare = returnFare
            Companion.outboundService = outboundService
            Companion.returnService = returnService
            fromBasketScreen = fromBasket

            val intent = buildIntent(
                fragment.context,
                seatReservationModel,
                tripId,
                conservationToken,
                fromBasket,
                selectedOptionId,
                pickUpLocation ?: "",
                smartCardNumber,
                locationNameFromSCTI,
                journeyType,
            )
            fragment.startActivityForResult(intent, requestCode)
            // Assigned after the launch call; the launched activity reads it in onCreate, which
            // does not run until this method has returned.
            this.combinedExtraData = combinedExtraData
        }

        /**
         * Basket variant of the launch. It sets the same companion fields plus smartCardNumber and
         * locationName directly and forces the companion basket flag to true before
         * buildBasketIntent reads it. Unlike startDeliveryForResult it leaves combinedExtraData
         * alone, so the value from an earlier call stays.
         */
        fun startBasketDeliveryForResult(
            fragment: Fragment,
            seatReservationModel: SeatReservationStateInfoModel,
            tripId: Int,
            journeyParams: JourneyParams,
            basketResult: BasketResult?,
            conservationToken: String?,
            requestCode: Int,
            fulfilmentTypeName: String?,
            recordLocator: String,
            userContext: String,
            outboundService: TicketService?,
            returnService: TicketService?,
            outboundFare: Fare?,
            returnFare: Fare?,
            smartCardNumber: String,
            mLocationName: String,
            journeyType: String?,
            orderLocator: String,
        ) {
            this.journeyParams = journeyParams
            Companion.outboundFare = outboundFare
            Companion.returnFare = returnFare
            Companion.outboundService = outboundService
            Companion.returnService = returnService
            Companion.smartCardNumber = smartCardNumber
            // fromBasketScreen is set before the intent is built, because buildBasketIntent reads it.
            fromBasketScreen = true
            locationName = mLocationName

            val intent = buildBasketIntent(
                fragment.context,
                seatReservationModel,
                tripId,
                journeyParams,
                basketResult,
                conservationToken,
                recordLocator,
                userContext,
                fulfilmentTypeName,
                smartCardNumber,
                mLocationName,
                journeyType,
                orderLocator,
            )
            fragment.startActivityForResult(intent, requestCode)
        }

        /**
         * Builds the intent for the basket path, taking journey parameters from the argument
         * rather than the companion. Delivery options, the fulfilment type name and the collection
         * location all come from the first trip in basketResult's review details. A null
         * basketResult or an empty trip list leaves the options null and both names as empty
         * strings.
         */
        private fun buildBasketIntent(
            context: Context?,
            seatReservationStateInfoModel: SeatReservationStateInfoModel?,
            tripId: Int,
            journeyParams: JourneyParams?,
            basketResult: BasketResult?,
            conservationToken: String?,
            recordLocator: String?,
            userContext: String?,
            selectedOptionName: String?,
            smartCardNumber: String?,
            locationName: String?,
            journeyType: String?,
            orderLocator: String?,
        ): Intent {
            val intent = Intent(context, ElviRiaContainerActivity::class.java)
            val extras = Bundle()
            extras.putParcelable("seat_reservation_state_model", seatReservationStateInfoModel)
            extras.putInt("trip_id", tripId)

            extras.putString("conversation_token", conservationToken)
            extras.putParcelable("arg_journey_params", journeyParams)
            extras.putString("Record_Locator", recordLocator)

            extras.putString("smart_card_number", smartCardNumber)
            extras.putString("location_name", locationName)
            extras.putString("user_context", userContext)
            extras.putString("journey_type", journeyType)
            extras.putString("selectedOptionId", selectedOptionName)
            extras.putString("Order_Locator", orderLocator)
            println("Ticket" + "basketResult" + "______" + basketResult)
            val basketDetails = basketResult?.reviewAndBuyBasketDetails
            val tripList = basketDetails?.tripList
            extras.putParcelableArrayList(
                "arg_delivery_options",
                tripList?.firstOrNull()?.deliveryOptions?.deliveryOptions,
            )
            val fulfilmentOpts = tripList?.firstOrNull()?.deliveryOptions?.deliveryOptions
            // The selected option is the first one flagged as selected; its id, not
            // selectedOptionName, becomes the fulfilment type name, or "" when no option is
            // flagged.
            val selectedOpt = fulfilmentOpts?.firstOrNull { it.selected }
            val selectedFulfilmentTypeName = selectedOpt?.id ?: ""
            // Fallback order: the selected option's pickup location, then the first trip's origin,
            // then "". Example: option A is selected with no pickup, option B has id "X" and
            // pickup P, and the trip origin is O, which gives O here. With selectedOptionName "X",
            // the override below turns it into P.
            var selectedCollectionLocation = selectedOpt?.pickupLocation ?: tripList?.firstOrNull()?.origin ?: ""
            // Overrides the location with the option whose id matches selectedOptionName. If no
            // option matches, the location found above is kept.
            if (fromBasketScreen == true) {
                selectedCollectionLocation =
                    tripList?.firstOrNull()?.deliveryOptions?.deliveryOptions?.firstOrNull {
                        it.id == selectedOptionName
                    }?.pickupLocation ?: selectedCollectionLocation
            }

            extras.putString(
                "arg_selected_fulfilment_type_name",
                selectedFulfilmentTypeName,
            )
            extras.putString(
                "arg_selected_collection_location",
                selectedCollectionLocation,
            )
            intent.putExtras(extras)
            return intent
        }
    }
}
