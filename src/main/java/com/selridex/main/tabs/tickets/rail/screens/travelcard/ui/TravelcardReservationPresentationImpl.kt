/*
 * Drives the travelcard reservation screen: onViewCreated binds the views with ButterKnife, builds
 * the RecyclerView adapter and wires the toolbar, so it must run before any show method. The list
 * can be filled either from ready-made menu items or from basket items. The action button's label
 * and enabled state are then recomputed from the adapter. Pricing goes through
 * TravelcardHelper.computeSummary, which also sets ticketId and ticketType, so those fields are
 * only filled after refreshButton has run. The action button either submits selections built from
 * the stored basket state or asks the controller for options, and the toolbar close icon reaches
 * the controller through onClick.
 */
package com.selridex.main.tabs.tickets.rail.screens.travelcard.ui

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ViewFlipper
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import travelcardpresentation.TravelcardReservationPresentation
import com.firstgreatwestern.R
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketOptionalItem
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.PassengerInfo
import com.selridex.main.tabs.tickets.rail.selvodor.model.reservation.AdditionalOptionsResponse
import d7.DialogHelper
import app.config2.FlavourProvider
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import expandablemenu.ExpandableMenuItem
import travelcardlist.TravelcardAdapter
import travelcardlist.TravelcardHelper
import travelcardcontroller.TravelcardController

/**
 * Presents the travelcard options and handles the user's interaction with them.
 * The implementation here is solely UI related.
 */
class TravelcardReservationPresentationImpl(private val mController: TravelcardController)
    : TravelcardReservationPresentation, View.OnClickListener, TravelcardAdapter.Listener {

    /**
     * Set by ButterKnife.bind in onViewCreated and released in onDestroyView, which dereferences
     * it with !! and so needs onViewCreated to have run first.
     */
    private var unbinder: Unbinder? = null

    @BindView(R.id.travelCardReservationToolbar)
    lateinit var mTravelCardReservationToolbar: Toolbar

    @BindView(R.id.viewFlipper)
    lateinit var mViewFlipper: ViewFlipper

    @BindView(R.id.btnAction)
    lateinit var btnAction: AppCompatButton

    @BindView(R.id.rvTravelCard)
    lateinit var mTravelcardListView: RecyclerView

    /**
     * Taken from the bound view and used for string lookups and price summaries; the methods that
     * read it with !! need onViewCreated to have run first.
     */
    private var context: Context? = null

    /**
     * Built in setupRecyclerView; its items are the source both for price totals and for the lists
     * sent to the controller.
     */
    private lateinit var travelcardAdapter: TravelcardAdapter
    private var progressDialog: ProgressDialog? = null

    /**
     * ticketId and ticketType are never passed in; computeTotalPrice overwrites them from the
     * adapter summary each time the button is refreshed.
     */
    private var ticketId: String? = null
    private var ticketType: String? = null
    /**
     * selectedIndex, passengerInfo, reservationKey and editMode are copied from the last
     * showListItems or showBasketItems call and read when the action button is pressed.
     */
    private var selectedIndex: Int = 0
    private var passengerInfo: PassengerInfo? = null
    private var reservationKey: String? = null
    private var editMode: Boolean = false

    private var basketItems: ArrayList<BasketOptionalItem>? = null

    /**
     * Must be assigned from outside before the action button is pressed in edit mode, because that
     * path reads it without a check.
     */
    lateinit var flavourProvider: FlavourProvider

    /**
     * Stores the basket state, replaces the adapter items, recomputes the button and switches the
     * flipper to its third child (index 2).
     */
    override fun showListItems(listItems: List<ExpandableMenuItem>, basketItems: ArrayList<BasketOptionalItem>?, passengerInfo: PassengerInfo?, editMode: Boolean, selectedIndex: Int, reservationKey: String?) {
        this.basketItems = basketItems
        this.passengerInfo = passengerInfo
        this.editMode = editMode
        this.selectedIndex = selectedIndex
        this.reservationKey = reservationKey

        // The items are set before refreshButton so that the total is computed over the new list.
        travelcardAdapter.setItems(listItems)
        refreshButton(true)
        travelcardAdapter.notifyDataSetChanged()
        mViewFlipper.displayedChild = 2
    }

    override fun showProgressDialog(loadingMessageRes: Int) {
        progressDialog = DialogHelper.createProgressDialog(context, loadingMessageRes)
    }

    override fun showBasketItems(basketItems: ArrayList<BasketOptionalItem>?, passengerInfo: PassengerInfo?, editMode: Boolean, selectedIndex: Int, reservationKey: String?) {
        this.basketItems = basketItems
        this.passengerInfo = passengerInfo
        this.editMode = editMode
        this.selectedIndex = selectedIndex
        this.reservationKey = reservationKey

        // With null or empty basketItems the adapter keeps its previous items, but the button and
        // flipper are still refreshed.
        if (basketItems != null && basketItems.size > 0) {
            val listItems = TravelcardHelper.listItems(mViewFlipper.context, basketItems, reservationKey)
            travelcardAdapter.items = listItems.toList()
        }

        refreshButton(true)
        travelcardAdapter.notifyDataSetChanged()
        mViewFlipper.displayedChild = 2
    }

    /**
     * Sends the current adapter items with the ticket id and type recorded by the most recent
     * price computation.
     */
    override fun submitOptions(additionalOptionSelections: AdditionalOptionsResponse) {
        mController.submitAdditionalOptions(travelcardAdapter.items, ticketId, ticketType, additionalOptionSelections)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        unbinder = ButterKnife.bind(this, view)
        context = view.context

        setupToolbar()
        setupRecyclerView(context)

        val formatter = NumberFormat.getCurrencyInstance(Locale.getDefault())
        formatter.currency = Currency.getInstance("GBP")
    }

    override fun onDestroyView() {
        unbinder!!.unbind()
    }

    /**
     * Only the toolbar navigation icon registers this listener, so every click here is treated as
     * closing the screen.
     */
    override fun onClick(v: View) {
        mController.onCloseClicked()
    }

    override fun refreshButton(enabled: Boolean) {
        setButtonEnabled(enabled)
        updatePriceButton()
    }

    override fun dismissProgress() {
        // The null-aware check makes this a no-op when no dialog was created; clearing the field
        // means a repeat call does nothing.
        if (progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
        }

        progressDialog = null
    }

    override fun setButtonEnabled(isEnabled: Boolean) {
        // Sets both enabled and clickable, so a disabled button neither looks active nor reacts to
        // taps.
        btnAction.isEnabled = isEnabled
        btnAction.isClickable = isEnabled
    }

    @OnClick(R.id.btnAction)
    @Suppress("unused")
    fun onAddTravelCardClicked() {
        // Submits selections only when editing and the stored reservationKey differs from the
        // selected index; every other case requests options. For example, reservationKey "2" with
        // selectedIndex 2 is not a new selection, so it falls through to requestOptions.
        if (editMode && isNewSelection()) {
            // Without passenger info or a non-empty ticket id, nothing is sent at all.
            if (passengerInfo != null && !ticketId.isNullOrEmpty()) {
                // Reads the first basket item's option code with !!, so this path expects a
                // non-empty basket whose first item has an additionalOption.
                val code = if (flavourProvider.hasAdditionalOptions())
                    basketItems!![0].additionalOption!!.code else null

                val selections = TravelcardHelper.selections(reservationKey,
                        selectedIndex,
                        ticketId,
                        passengerInfo,
                        code)

                mController.submitSelections(selections)
            }
        } else {
            mController.requestOptions(travelcardAdapter.items, ticketId, ticketType)
        }
    }

    /**
     * Returns false only when reservationKey is non-empty and equals selectedIndex as text; a null
     * or empty key always counts as new.
     */
    private fun isNewSelection(): Boolean {
        return if (reservationKey != null
            && reservationKey!!.isNotEmpty()
            && reservationKey == selectedIndex.toString()) false else true
    }

    /**
     * Besides returning the total, records the summary's ticket type and id for later submits.
     */
    private fun computeTotalPrice(): Double {
        val summary = TravelcardHelper.computeSummary(context, travelcardAdapter.items)
        val value = summary.total
        ticketType = summary.ticketType
        ticketId = summary.ticketId
        return value
    }

    private fun setupRecyclerView(context: Context?) {
        travelcardAdapter = TravelcardAdapter(context)
        mTravelcardListView.layoutManager = LinearLayoutManager(context)
        val dividerItemDecoration = DividerItemDecoration(mTravelcardListView.context,
                DividerItemDecoration.VERTICAL)
        mTravelcardListView.addItemDecoration(dividerItemDecoration)
        mTravelcardListView.adapter = travelcardAdapter
        travelcardAdapter.setListener(this)
    }

    private fun setupToolbar() {
        mTravelCardReservationToolbar.setTitle(R.string.seats_and_extras_travelcard_reservation_title)
        mTravelCardReservationToolbar.setNavigationIcon(R.drawable.ic_close)
        mTravelCardReservationToolbar.setNavigationOnClickListener(this)
    }

    /**
     * The total is divided by 100 before formatting in GBP; for example, 1250.0 becomes 12.5 and
     * shows as £12.50 under a UK locale.
     */
    private fun updatePriceButton() {
        val numberFormat = NumberFormat.getCurrencyInstance(Locale.getDefault())
        numberFormat.currency = Currency.getInstance("GBP")

        val price = numberFormat.format(computeTotalPrice().div(100))

        val actionLabel = getActionLabel()
        // The string resource takes the action word and the formatted price as its two format
        // arguments.
        val label = context!!.getString(R.string.add_travelcard_button, actionLabel, price)

        btnAction.text = label
    }

    private fun getActionLabel(): String {
        // Yields "add" only when a first basket item exists and its state is not
        // "SelectionCommitted"; a null or empty basket, or a committed first item, yields
        // "update".
        val newSelection = basketItems != null && basketItems!!.size > 0 && basketItems!![0].state != "SelectionCommitted"
        return context!!.getString(if (newSelection) R.string.add else R.string.update)
    }

    companion object
}
