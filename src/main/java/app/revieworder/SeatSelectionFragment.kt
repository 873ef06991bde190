/*
 * Shows a review step with a seat reservation row and, when the outward journey extras offer them,
 * bike and CaltaRen rows, and turns the chosen extras into a booking request. onViewCreated gives
 * the presenter state read from the arguments and builds the rows from seat and extras data held
 * in App.instance.dataHolder. showRemove, showReserve and showAddTicket store the position of the
 * row they are called for and open the matching reservation screen with request codes 100, 101 and
 * 102. Entries in SharedDataStore under the tags "Plus Bus", "Bike" and "Seat" are applied to
 * those rows, both by the store observer and by the replay in onResume. The bottom button merges
 * the stored ids and asks the presenter to create the booking, and showBooking then moves on to
 * the order summary.
 */
package app.revieworder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import app.booking2.CreateBookingRecordResponse1
import app.booking.model3.BicycleExtrasResponse
import app.booking.model3.JourneyExtras
import app.booking.model3.CaltaRenExtras
import app.booking.model3.SeatGroup
import app.booking.model3.SeatPreferenceData
import app.booking.model3.SeatPreferenceRequest
import app.payment.wallet.SelvoDorView
import app.zenlavio.ZenlaVioModule
import app.ticketdetails.TicketDetailsView
import app.ticketdetails.TicketDetailsViewData
import app.ui.binding2.SeatFragmentBinding
import com.firstgreatwestern.R
import com.selridex.app.App
import com.selridex.app.controller.BackPressHandler
import com.selridex.app.controller.BaseFragment
import com.selridex.app.controller.ExternalAppIntents
import com.selridex.app.model.TicketType
import com.selridex.app.model.selvodor.Fare
import com.selridex.app.model.selvodor.TicketAndReservationData
import com.selridex.app.model.selvodor.TicketService
import com.selridex.app.model.upgrade.UpgradeableFare
import com.selridex.app.provider.model.FareClassType
import com.selridex.main.tabs.tickets.rail.screens.caltaren.controller.CaltaRenReservationActivity
import com.selridex.main.tabs.tickets.rail.screens.reserveseats.controller.ReserveSeatsActivity
import com.selridex.main.tabs.tickets.rail.screens.vellatia.controller.VellaTiaActivity
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.galnetor.controller.GalneTorActivity
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model.ReviewYourOrderState
import com.selridex.main.tabs.tickets.rail.screens.ticketdetails.controller.TicketDetailsActivityOld
import javax.inject.Inject
import rail.booking.RetrieveBookingRequest

/**
 * Acts as the presenter's view, as a ticket details view and as a back press handler, so the
 * presenter and the host can call back into it.
 */
class SeatSelectionFragment : BaseFragment(), TicketDetailsView, BackPressHandler, ReviewOrderView {


    /**
     * Assigned in buildOptions, which onViewCreated reaches before onResume replays stored
     * selections, so a replay finds it set.
     */
    private lateinit var adapter: SeatListAdapter


    /**
     * Bike ids first, then CaltaRen ids, from the latest merge that found either entry.
     */
    private var mergedIds: ArrayList<String>? = null
    /**
     * The full id list passed to createBooking, rebuilt on every button click.
     */
    private var selectedIds: ArrayList<String>? = null
    private var initialIds: Array<String>? = null
    /**
     * Seat ids from the "Seat" entry, passed separately to createBooking; it stays null until a
     * click finds that entry.
     */
    private var seatIds: List<String>? = null
    private var extraTitle = ""
    /**
     * Rows in display order; the indices stored by showRemove, showReserve and showAddTicket point
     * into this list.
     */
    private var seatOptions: MutableList<SeatsAndExtrasModel> = mutableListOf()
    /**
     * Set in onCreateView, so every access uses safe calls.
     */
    private var binding: SeatFragmentBinding? = null
    @Inject
    lateinit var selvoDorController: SelvoDorView
    @Inject
    lateinit var presenter: ReviewOrderPresenter

    private var journeyState: SeatPreferenceRequest = SeatPreferenceRequest()


    /**
     * Null until the CaltaRen row is clicked, so earlier "Plus Bus" updates change no row.
     */
    private var caltaRenIndex: Int? = null
    /**
     * Null until the bike row is clicked, with the same effect for "Bike" updates.
     */
    private var bikeIndex: Int? = null
    /**
     * Starts at 0 because the seat row is always first, so a "Seat" update applies even before a
     * click.
     */
    private var seatIndex: Int? = 0
    /**
     * Both start at 0 and are handed to refreshSeatState by onViewCreated.
     */
    private var outwardIndex: Int? = 0
    private var returnIndex: Int? = 0
    private var journeyType = ""



    // Observer function
    private val onSelectionChanged: () -> Unit = {
        SharedDataStore.dataByTag.values.forEach { data ->

            applySelectionUpdate(data)
        }
    }




    /**
     * Members of the companion object are shared by every instance of the fragment, so the flags
     * keep the values from the last build.
     */
    companion object {
        /**
         * Set by refreshSeatState before buildOptions reads it for the seat row.
         */
        private var seatMandatory = false
        /**
         * Recomputed only when bike extras exist; otherwise it keeps its earlier value, although
         * no bike row uses it then.
         */
        private var bikeAvailable = false
        private var caltaRenAvailable = false

        /**
         * Example: "Bike" with ids [b1], "Plus Bus" with [c1, c2] and a "Seat" entry with [s1]
         * give mergedIds [b1, c1, c2], selectedIds [b1, c1, c2] followed by any initial ids, and
         * seatIds [s1].
         */
        private fun mergeSelectedIds(fragment: SeatSelectionFragment, view: View) {
            val bikeData = SharedDataStore.getData("Bike")
            val caltaRenData = SharedDataStore.getData("Plus Bus")
            val seatData = SharedDataStore.getData("Seat")

            // Only when a bike or CaltaRen entry exists is mergedIds rebuilt; otherwise the value
            // from an earlier click is kept.
            if (bikeData != null || caltaRenData != null) {
                val merged = arrayListOf<String>()

                bikeData?.selectedBikeIds?.toList()?.let { merged.addAll(it) }
                caltaRenData?.selectedIds?.toList()?.let { merged.addAll(it) }

                fragment.mergedIds = merged

                println("Final Merged IDs:" + bikeData?.selectedBikeIds?.toList())
                println("Final Merged IDs:" + caltaRenData?.selectedIds?.toList())
                println("Final Merged IDs: " + fragment.mergedIds)


            }
            // Without a "Seat" entry, seatIds keeps its last value, which may be null.
            if (seatData != null) {
                fragment.seatIds = seatData.seatData?.toList()
                println("Final Merged IDs SeatList: " + fragment.seatIds)
            }

            // Earlier merged bike and CaltaRen ids go first, then the ids the fragment started
            // with. A null list counts as empty, so the result is never null.
            fragment.selectedIds = ArrayList(
                (fragment.mergedIds.orEmpty()) + (fragment.initialIds?.toList().orEmpty())
            )

            // The options menu is offered only while the presenter reports that it is reserving.
            fragment.setHasOptionsMenu(fragment.presenter.isReserving())
            // A null selectedIds is passed as an empty list, but seatIds is passed as it stands.
            fragment.presenter.createBooking(fragment.selectedIds.orEmpty(), fragment.seatIds)
        }
    }

    // Updates the option row matching the tag of the shared selection
    private fun applySelectionUpdate(data: SharedData) {
        println("SeatFragment" + mergedIds)
        // Tags other than the three below change no row, but the button text below still changes.
        when (data.tag) {
            "Plus Bus" -> {
                // A null or out-of-range index skips the update. With index
                // 0 the seat row would be overwritten, so the stored index must point at the row
                // that was clicked.
                val caltaRenItem = caltaRenIndex?.let { seatOptions.getOrNull(it) }
                caltaRenItem?.apply {
                    action = data.action ?: ReviewOrderAction.ADDED
                    description = "${data.caltaRenCount.toString()} x CaltaRen ticket"
                    price = data.caltaRenPrice ?: ""
                }
                caltaRenIndex?.let(adapter::notifyItemChanged)
            }
            "Bike" -> {
                // An inbound ticket service means a return journey, so both directions are listed.
                // Example: bikeOutward 2 and bikeReturn null give "(Out) 2 x bike space reserved"
                // and "(Rtn) 0 x bike space reserved" on two lines.
                val desc = if (App.instance.dataHolder.inboundTicketService != null) {
                    "(Out) ${data.bikeOutward ?: 0} x bike space reserved \n(Rtn) ${data.bikeReturn ?: 0} x bike space reserved"
                } else {
                    "${data.bikeOutward ?: 0} x bike space reserved"
                }

                val bikeItem = bikeIndex?.let { seatOptions.getOrNull(it) }
                bikeItem?.apply {
                    action = data.action ?: ReviewOrderAction.RESERVE
                    description = desc
                }
                bikeIndex?.let(adapter::notifyItemChanged)
            }
            "Seat" -> {
                // A null seatIndex falls back to row 0 for the edit, but then the notify below is
                // skipped.
                val seatItem = seatOptions.getOrNull(seatIndex ?: 0)
                seatItem?.apply {
                    action = data.action ?: ReviewOrderAction.ADDED
                    description = "Your preferences have been added."
                }
                seatIndex?.let(adapter::notifyItemChanged)
            }
        }

        // The button starts as skip in buildOptions and reads continue after any stored selection
        // is applied.
        binding?.tvBtnAdd?.text = getString(R.string.continue_btn)
    }
    /**
     * Returns null when there are no arguments. Journey extras, both ticket services and the
     * journey params come from the app-wide data holder; the remaining fields come from the
     * bundle, and the booking request is always a new empty one.
     */
    private fun readStateFromBundle(arguments: Bundle?): ReviewYourOrderState? {
        println("readFromundle" + App.instance.dataHolder.journeyExtrasData)


        return arguments?.let {
            ReviewYourOrderState(
                App.instance.dataHolder.journeyExtrasData,
                App.instance.dataHolder.outboundTicketService,
                App.instance.dataHolder.inboundTicketService,
                it.getParcelable<TicketAndReservationData>("arg_ticket_and_reservation_data"),
                it.getBoolean("isRalriLinFlow"),
                it.getBoolean("isUpgradeFlow"),
                it.getString("arg_journey_params"),
                it.getParcelable<Fare>("arg_outbound_fare_class"),
                it.getParcelable<Fare>("arg_inbound_fare_class"),
                it.getBoolean("arg_is_outward_journey_selected"),
                it.getBoolean("arg_is_return_journey_selected"),
                it.getBoolean("arg_is_return_of_return_of_two_singles"),
                RetrieveBookingRequest(),
                App.instance.dataHolder.journeyParams
            )
        }
    }


    /**
     * Only outward extras feed the bike and CaltaRen rows, while seat groups cover the whole seat
     * response. A null outward index becomes 0.
     */
    private fun refreshSeatState(
        action: ReviewOrderAction,
        title: String,
        serviceDestination: String,
        serviceIndex: Int,
        outWardIndex: Int?,
        rtnIndex: Int
    ) {
        // The requirement check below ignores case, so "mandatory" counts, and a missing
        // requirement counts as not mandatory.
        val seatData =
            (App.instance.dataHolder.seatResponseData?.data as SeatPreferenceData?)
                ?.seatGroups


        val caltaRenData =
            (App.instance.dataHolder.journeyExtrasData?.data as JourneyExtras?)
                ?.outwardExtras
                ?.caltaRenGroups


        val bikeData =
            (App.instance.dataHolder.journeyExtrasData?.data as JourneyExtras?)
                ?.outwardExtras
                ?.bicycleReservation


        // Seats are mandatory when either reservation requirement says so
        seatMandatory = (App.instance.dataHolder.seatResponseData?.data as SeatPreferenceData?)
                ?.outwardReservation?.uppercase() == "MANDATORY" ||
            (App.instance.dataHolder.seatResponseData?.data as SeatPreferenceData?)
                ?.returnReservation?.uppercase() == "MANDATORY"

        buildOptions(
            seatData,
            caltaRenData,
            bikeData,
            action,
            title,
            serviceDestination,
            serviceIndex,
            outWardIndex ?: 0,
            rtnIndex
        )
    }

    private fun buildOptions(
        availableSeats: ArrayList<SeatGroup>?,
        availableCaltaRen: ArrayList<CaltaRenExtras>?,
        availableBike: List<BicycleExtrasResponse>?,
        action: ReviewOrderAction,
        serviceDepartureTime: String,
        serviceDestination: String,
        serviceLocation: Int,
        outWardIndex: Int,
        returnJourneyIndex: Int
    ) {
        // The list is rebuilt from scratch. Row order is seat first, then bike if offered, then
        // CaltaRen if offered. Positions therefore shift when bikes are absent: CaltaRen is row 1
        // rather than 2.
        seatOptions.clear()
        println("Seat Reservation" + availableSeats?.size)
        // With no seat groups the row is shown with action NONE and is never marked mandatory.
        if (availableSeats != null && availableSeats.isNotEmpty()) {
            seatOptions.add(
                SeatsAndExtrasModel(
                    R.drawable.ic_seat_nc, "Seat reservation",
                    "Reserve a seat with your preference when possible. Please note that seat are not always guaranteed",
                    "Free", ReviewOrderAction.ADD, seatMandatory
                )
            )
        } else {
            seatOptions.add(
                SeatsAndExtrasModel(
                    R.drawable.ic_seat_nc,
                    "Seat reservation",
                    "Sorry, seats can’t be reserved for your selection. You may sit in any available seat appropriate to the class of your ticket.",
                    "Free", ReviewOrderAction.NONE, false
                )
            )
        }

        // The bike row is added only when at least one bike extra exists.
        if (availableBike != null && availableBike.isNotEmpty()) {

            // The flag is true when any bike extra is mandatory. For
            // example, [true, false] gives true.
            bikeAvailable = false
            for (bike in availableBike.indices) {
                if (availableBike[bike].isMandatory) bikeAvailable = true
            }

            seatOptions.add(
                SeatsAndExtrasModel(
                    R.drawable.ic_bus_mc, "Bike reservation",
                    "Make a reservation for your bike.",
                    "Free", ReviewOrderAction.RESERVE, bikeAvailable
                )
            )
        }
        // The CaltaRen row has an empty price text, unlike the "Free" of the other rows.
        if (availableCaltaRen != null && availableCaltaRen.isNotEmpty()) {



            // As with bikes, any mandatory CaltaRen extra makes the flag true.
            caltaRenAvailable = false
            for (caltaren in availableCaltaRen.indices) {
                if (availableCaltaRen[caltaren].isMandatory) caltaRenAvailable = true
            }
            val caltarenText =
                getString(R.string.use_caltaren_to_combine_your_train_tickets_and_unlimited_bus_travel_tram_travel_is_also_included_on_some_journeys_and_save_money_on_your_journey)

            seatOptions.add(
                SeatsAndExtrasModel(
                    R.drawable.ic_plus_bus_mc, "CaltaRen",
                    caltarenText,
                    "", ReviewOrderAction.ADD, caltaRenAvailable
                )
            )
        }

        // A new adapter replaces any earlier one, and removeAllViews drops the views the layout
        // manager still holds from it.
        adapter = SeatListAdapter(seatOptions, requireContext(), this)
        (binding?.reviewOrderRecycler?.layoutManager?.removeAllViews())
        binding?.reviewOrderRecycler?.adapter = adapter
        selvoDorController.showMessage(getString(R.string.seat))
        binding?.tvBtnAdd?.text = getString(R.string.onboarding_skip)
        // Each click merges whatever SharedDataStore holds at that moment and asks for a new
        // booking.
        binding?.lyBtn?.setOnClickListener { view ->
            mergeSelectedIds(this, view)
        }
    }



    /** The booking made with the chosen extras; the order summary, which comes next, shows it. */
    var booking: CreateBookingRecordResponse1? = null
        /**
         * Only showBooking writes it.
         */
        private set

    /**
     * The booking is stored before the order summary is shown, so the summary can already read it.
     */
    override fun showBooking(booking: CreateBookingRecordResponse1?) {
        this.booking = booking
        selvoDorController.showOrderSummary()
    }

    /**
     * Booking errors go to the wallet controller's basket error display.
     */
    override fun showBookingError(error: Throwable) = selvoDorController.showBasketError(error)

    /**
     * Opens the dialler with the given number.
     */
    override fun showNotice(phoneNumber: String) {
        startActivity(ExternalAppIntents.dialIntent(phoneNumber))
    }

    /**
     * Opens the service screen with no extra data.
     */
    override fun showTicketService(ticketService: TicketService) {
        GalneTorActivity.start(context, ticketService, null)
    }

    /**
     * Only fareName is passed on; description is not read.
     */
    override fun showDialog2(fareName: String, description: String) {
        TicketDetailsActivityOld.launch(requireContext(), fareName, null, null, null, null)
    }

    override fun showUpgradeOptions(
        fareClassType: FareClassType?,
        orderId: String?,
        ticketType: TicketType?,
        selectedReturnFare: UpgradeableFare?,
        maxReturnFare: UpgradeableFare?,
        outwardService: TicketService?,
        inwardService: TicketService?,
    ) {
    }

    override fun showPicker(journeyData: TicketDetailsViewData.JourneyDescriptionViewData) {
    }

    override fun showProgress() {
    }


    /**
     * The observer is removed before the presenter detaches, so store changes while paused reach
     * no row; onResume replays them.
     */
    override fun onPause() {
        SharedDataStore.removeObserver(onSelectionChanged)
        presenter.detachView()
        super.onPause()


    }


    /**
     * The presenter is attached before the replay. Selections saved while the reservation screens
     * were open are applied here, because the observer was removed in onPause.
     */
    override fun onResume() {
        super.onResume()
        presenter.attachView(this)
        SharedDataStore.addObserver(onSelectionChanged)

        SharedDataStore.dataByTag.values.forEach { data ->
            applySelectionUpdate(data)
        }
        println("onResume" + App.instance.dataHolder.journeyExtrasData)



    }

    /**
     * Clearing the store first means that a later visit starts without old selections; the method
     * returns true in every case.
     */
    override fun onBackPressed(): Boolean {
        SharedDataStore.clearAll()
        SharedDataStore.removeObserver(onSelectionChanged)
        return true
    }


    /**
     * Fills the two injected fields through the component built with a ZenlaVioModule for this
     * fragment.
     */
    override fun injectDependencies() {
        App.instance.appComponent.zenlaVioComponent(ZenlaVioModule(this))
            .inject(this)
    }

    /**
     * The visibility argument is not read; the action bar is shown and given the seat back button
     * description in every case.
     */
    override fun showToolbar(visibility: Boolean) {

        (activity as AppCompatActivity).supportActionBar?.show()
        (activity as AppCompatActivity).supportActionBar?.setHomeActionContentDescription(getString(R.string.content_description_seat_back_button))
    }

    /**
     * Returns the binding's root, or null if inflation gave no binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): RelativeLayout? {
        binding = SeatFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * The presenter gets its state before the rows exist, so it is ready before any row can call
     * into it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        presenter.showState(readStateFromBundle(arguments))
        refreshSeatState(
            ReviewOrderAction.ADD, "", "",0,
            outwardIndex,returnIndex ?: 0

        )

    }


    /**
     * The row position is stored before the CaltaRen screen opens, so a later "Plus Bus" entry
     * updates that row. Missing CaltaRen groups are passed as empty lists.
     */
    override fun showRemove(outWardIndex: Int, journeyType: String, caltaRenReview: Int) {
        caltaRenIndex = caltaRenReview

        // Request code 100 identifies the CaltaRen screen, 101 the bike screen and 102 the seat screen.
        CaltaRenReservationActivity.openCaltaRenReservationScreen(
            this, 100, outWardIndex, journeyType,
            ArrayList(
                (App.instance.dataHolder.journeyExtrasData?.data as JourneyExtras?)?.outwardExtras?.caltaRenGroups
                    .orEmpty()
            ),  // Copy to ArrayList
            ArrayList(
                (App.instance.dataHolder.journeyExtrasData?.data as JourneyExtras?)?.returnExtras?.caltaRenGroups
                    .orEmpty()
            )  // Copy to ArrayList
        )
    }

    /**
     * Forwards the row position to presenter.onRemoveSeat.
     */
    override fun setProgress(outWardIndex: Int) {
        presenter.onRemoveSeat(outWardIndex)

    }

    /**
     * Forwards the row position to presenter.onSelectSeat.
     */
    override fun showStepCount(outWardIndex: Int) {
        presenter.onSelectSeat(outWardIndex)

    }

    /**
     * Forwards the row position to presenter.onAddSeat.
     */
    override fun setSelectedTab(outWardIndex: Int) {
        presenter.onAddSeat(outWardIndex)
    }


    /**
     * The row position is stored first, as for CaltaRen. The bike screen is offered the outward
     * spaces, fewer when the return journey has fewer; one space a direction per request.
     */
    override fun showReserve(outWardDate: Int, journeyType: String, bikeReview: Int) {
        bikeIndex = bikeReview
        // Missing extras give empty lists and zero totals, so the bike screen still opens; the
        // seat screen below opens only when seat data exists.
        val extras = App.instance.dataHolder.journeyExtrasData?.data as JourneyExtras?
        VellaTiaActivity.start(
            this, 101, outWardDate, journeyType,
            ArrayList(extras?.outwardExtras?.bicycleReservation.orEmpty()),
            ArrayList(extras?.returnExtras?.bicycleReservation.orEmpty()),
            null, null,
            extras?.outwardExtras?.totalBicycleReservations ?: 0,
            extras?.returnExtras?.totalBicycleReservations ?: 0,
            1, 1
        )
    }


    /**
     * The seat index is stored even when there is no seat response, in which case no screen is
     * opened.
     */
    override fun showAddTicket(outWardDate: Int, ticketService: TicketService, journeyType: String, seatReview: Int) {
        seatIndex = seatReview
        App.instance.dataHolder.seatResponseData?.let { seatResponseData ->
            ReserveSeatsActivity.launch(
                this,
                102,
                outWardDate,
                ticketService,
                journeyType,
                seatResponseData
            )
        }
    }


}
