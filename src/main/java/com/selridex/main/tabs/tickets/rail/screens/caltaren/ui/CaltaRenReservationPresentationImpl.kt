/*
 * Shows a list of optional add-ons built from basket items, keeps a running total of the options
 * marked "Selected" and turns it into the label and enabled state of a single action button.
 * onViewCreated must run first: it binds the views, creates the adapter that most later methods
 * reach through a non-null assertion, and sets the price currency. showBasketItems fills the list,
 * and clearConflictingSelections resets option statuses. A button tap either sends selections to
 * the controller, with the basket add following in onAdditionalOptionsLoaded, or adds the items to
 * the basket at once. Both paths use the total stored by the last price update.
 */
package com.selridex.main.tabs.tickets.rail.screens.caltaren.ui

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ViewFlipper

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.firstgreatwestern.R
import com.selridex.designcomponents.text.MessagingBanner
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketOptionalItem
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.PassengerInfo
import com.selridex.main.tabs.tickets.rail.selvodor.model.reservation.AdditionalOptionsResponse

import d7.DialogHelper

import l5.ConfigManager

import ui.list.ExpandableGroup
import ui.list.ChildItem

import pk.CaltaRenAdapter

import qk.AdditionalOptionsItem
import qk.CaltaRenChildMenuItem
import qk.CaltaRenMenuBuilder

import sk.CaltaRenController

import vk.CaltaRenReservationPresentation

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class CaltaRenReservationPresentationImpl(private val mController: CaltaRenController) :
    CaltaRenReservationPresentation, CaltaRenAdapter.CaltaRenAdapterListener {

    lateinit var configManager: ConfigManager

    @BindView(R.id.viewFlipper)
    lateinit var mViewFlipper: ViewFlipper

    @BindView(R.id.rvCaltaRen)
    lateinit var caltaRenRecyclerView: RecyclerView

    @BindView(R.id.swipeContainer)
    lateinit var swipeContainer: SwipeRefreshLayout

    @BindView(R.id.busTypesBanner)
    lateinit var busTypesBanner: MessagingBanner

    @BindView(R.id.btnAction)
    lateinit var btnAction: AppCompatButton

    private var caltaRenAdapter: CaltaRenAdapter? = null
    private var progressDialog: ProgressDialog? = null
    private var context: Context? = null
    private var priceFormat: NumberFormat = NumberFormat.getCurrencyInstance(Locale.getDefault())
    private var totalPrice: Double = 0.0
    private var hasAdditionalOptions = false
    private var passengerInfo: PassengerInfo? = null
    private var basketItems: ArrayList<BasketOptionalItem>? = null

    /**
     * True when there are no basket items at all (null or empty); otherwise true only if no item's
     * fifth component equals "SelectionCommitted", so one committed item among several makes it
     * false.
     */
    private fun hasNoCommittedSelections(): Boolean {
        return basketItems?.takeIf { it.size > 0 }?.none { item -> item.component5() == "SelectionCommitted" }
            ?: true
    }

    private fun setupRecyclerView(context: Context) {
        caltaRenAdapter = CaltaRenAdapter(context)

        caltaRenRecyclerView.layoutManager = LinearLayoutManager(context)
        caltaRenRecyclerView.adapter = caltaRenAdapter
        caltaRenAdapter!!.setListener(this)
    }

    private fun flattenChildren(items: List<ExpandableGroup>): List<ChildItem> {
        val result = arrayListOf<ChildItem>()

        for (expandableMenuItem in items) {
            result.addAll(expandableMenuItem.children)
        }

        return result
    }

    /**
     * Sums the price of every child whose status is "Selected", in the units the options carry;
     * children priced 250 and 400 plus one "None" child give 650, which the button later shows as
     * 6.50 in GBP.
     */
    private fun calculateTotalPrice(items: List<ExpandableGroup>): Double {
        var price = 0.0

        for (item in items) {
            for (child in item.children) {
                // Every child must be a CaltaRenChildMenuItem or this cast throws.
                val optionsItem: AdditionalOptionsItem = (child as CaltaRenChildMenuItem).option
                val itemStatus = optionsItem.status
                if (itemStatus == "Selected") {
                    price += optionsItem.price
                }
            }
        }
        return price
    }

    /**
     * Recomputes and stores totalPrice, which the click handler later sends to the controller. The
     * button is disabled only when the total is zero and nothing was committed; a zero total with
     * a committed item still enables it, labelled with the update text instead of the add text.
     */
    private fun updatePriceAndButton() {
        val results = caltaRenAdapter!!.parentItems
        totalPrice = calculateTotalPrice(results)
        val isDisabled = (totalPrice == 0.0) && hasNoCommittedSelections()
        val action = if (isDisabled)
            btnAction.context.getString(R.string.add)
        else
            btnAction.context.getString(R.string.update)

        // Prices are divided by 100 before formatting, so a total of 1250 becomes 12.5 and is
        // formatted as GBP with the device locale's layout.
        val price = priceFormat.format(totalPrice / 100)
        val finalButtonTitle = btnAction.context.getString(R.string.add_plus_bus_ticket, action, price)

        btnAction.text = finalButtonTitle
        btnAction.isEnabled = !isDisabled
        setButtonVisibility(View.VISIBLE)
    }

    override fun showBasketItems(
        basketItems: ArrayList<BasketOptionalItem>?,
        hasAdditionalOptions: Boolean,
        passengerInfo: PassengerInfo?
    ) {
        this.passengerInfo = passengerInfo
        this.hasAdditionalOptions = hasAdditionalOptions
        this.basketItems = basketItems
        // With null or empty items the menu and the banner keep their previous state; only the
        // stored fields, the price and the button change.
        if (basketItems != null && basketItems.size > 0) {
            val menu = CaltaRenMenuBuilder.buildMenu(basketItems, mViewFlipper.context)
            caltaRenAdapter!!.items = menu
            // Collects the child type of every option; the banner shows only when at least two
            // distinct types occur, e.g. types A, A and B give two.
            val busTypes = menu.flatMap { item -> item.children.map { child -> child.childType } }
            busTypesBanner.visibility = if (busTypes.distinct().size > 1) View.VISIBLE else View.GONE
        }

        updatePriceAndButton()
        caltaRenAdapter!!.notifyDataSetChanged()

        // Disables pull-to-refresh and stops any refresh indicator before switching the flipper to
        // its third child; hideLoading re-enables it.
        swipeContainer.isEnabled = false
        swipeContainer.isRefreshing = false
        mViewFlipper.displayedChild = 2
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binding must come before setupRecyclerView, which touches the bound RecyclerView.
        ButterKnife.bind(this, view)
        context = view.context

        setupRecyclerView(view.context)

        // Keeps the device locale's number layout but forces the currency to GBP for every price
        // shown.
        priceFormat.currency = Currency.getInstance("GBP")
    }

    /**
     * Clears the reference only when the dialog is showing; a dialog that is no longer showing
     * stays referenced until showProgressDialog replaces it.
     */
    override fun dismissProgressDialog() {
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
            progressDialog = null
        }
    }

    override fun hideLoading() {
        swipeContainer.isEnabled = true
        swipeContainer.isRefreshing = false
    }

    override fun onChildItemChanged(feature: CaltaRenChildMenuItem, adapterPosition: Int) {
    }

    @OnClick(R.id.btnAction)
    fun onAddCaltaRenClicked() {
        val results = caltaRenAdapter!!.parentItems
        val flattenChildren = flattenChildren(results)

        // With additional options, selections are sent first and the basket add happens in
        // onAdditionalOptionsLoaded; a null passengerInfo makes the tap do nothing. Otherwise the
        // groups and the stored total go to the basket directly.
        if (hasAdditionalOptions) {
            passengerInfo?.let { passengerInfo ->
                val selections = CaltaRenMenuBuilder.buildSelections(
                    flattenChildren,
                    passengerInfo,
                    basketItems,
                    configManager.isPicoEnabled
                )

                mController.addAdditionalOptions(selections)
            }
        } else {
            mController.addCaltaRenToBasket(
                results,
                totalPrice
            )
        }
    }

    /**
     * Cancels and drops any dialog still showing so only one is on screen, then opens a new one
     * for the stored context.
     */
    override fun showProgressDialog() {
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog!!.cancel()
            progressDialog!!.dismiss()
            progressDialog = null
        }

        progressDialog = DialogHelper.showProgressDialog(context, -1)
    }

    override fun onAdditionalOptionsLoaded(additionalOptionSelections: AdditionalOptionsResponse) {
        dismissProgressDialog()
        // Passes the totalPrice stored by the last updatePriceAndButton call along with the loaded
        // response.
        mController.addCaltaRenToBasket(caltaRenAdapter!!.parentItems, totalPrice, additionalOptionSelections)
    }

    /**
     * Counts positions as if each group header sits before its children: for two groups of two
     * children the headers fall at 0 and 3 and the children at 1, 2, 4 and 5, the positions passed
     * to notifyItemChanged. Index 1 resets non-mandatory options and index 2 mandatory ones; any
     * other index resets nothing. The price and button are refreshed even when the flag is false.
     */
    override fun clearConflictingSelections(index: Int, selectionCommitApiIsAvailable: Boolean) {
        if (selectionCommitApiIsAvailable) {
            caltaRenAdapter?.apply {
                var adapterIndex = 0
                parentItems.forEach { parent ->
                    parent.children.forEach { item ->
                        adapterIndex++
                        val option = (item as CaltaRenChildMenuItem).option
                        val isIndex0ConflictingWithExpectedChoice =
                            (index == 1) && option.isMandatory.not()
                        val isIndex2ConflictingWithExpectedChoice =
                            (index == 2) && option.isMandatory
                        val willConflict = if (isIndex0ConflictingWithExpectedChoice ||
                            isIndex2ConflictingWithExpectedChoice
                        ) true else false

                        // Only options not already "None" are reset and redrawn, so a repeated
                        // call notifies nothing.
                        if (willConflict && (option.status != "None")) {
                            option.status = "None"
                            notifyItemChanged(adapterIndex)
                        }
                    }

                    adapterIndex++
                }
            }
        }

        updatePriceAndButton()
    }

    private fun setButtonVisibility(visibility: Int) {
        btnAction.visibility = visibility
    }

    companion object{
        const val MAX_PLUS_BUS_ITEMS = 8
    }
}
