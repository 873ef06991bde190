/*
 * Runs the ticket delivery-options screen. It binds views and fills a RecyclerView adapter with
 * expandable delivery menus built by TicketDeliveryMenuFactory. It also switches a ViewFlipper
 * between loading, error, menu and refreshed panes. Taps reach onMenuItemClicked through the
 * adapter listener, which records the selected and previous indices and forwards them to
 * TicketDeliveryController. The controller calls back through the presentation methods to show
 * text, station names, progress and error dialogs. onViewCreated must run first, since it binds
 * the views and creates the adapter that most methods dereference with !!.
 */
package com.selridex.main.tabs.tickets.rail.screens.elviria.ui

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import android.widget.ViewFlipper
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.firstgreatwestern.R
import com.selridex.app.model.business.FirstGroupLocation
import com.selridex.app.persistence.PreferencesManager
import com.selridex.app.persistence.SecureStorageManager
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams
import com.selridex.main.tabs.tickets.rail.screens.raldavan.net.model.ITSOSmartcardReturnData
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.ElviRiaOptionsData
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.ElviRiaOptionsModel
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.ElviRiaResponse
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.ITSOSmartCardDetails
import com.microsoft.appcenter.analytics.Analytics
import controller.TicketDeliveryController
import helpers.DeliveryOptions.DeliveryOption
import helpers.NetworkHelper
import helpers.DialogHelper
import presentation.TicketDeliveryPresentation
import expandable.ChildMenuItem
import expandable.ExpandableMenuItem
import featuretoggle.FeatureToggleProvider
import adapter.TicketDeliveryAdapter
import adapter.TicketDeliveryMenuFactory
import adaptermodel.TicketDeliveryChildMenuItem
import adaptermodel.TicketDeliveryItem
import adaptermodel.TicketDeliveryTextItem
import javax.inject.Inject

/**
 * Acts both as the presentation the controller drives and as the adapter's listener for taps, so
 * it holds the selection state shared between the two.
 */
class ElviRiaPresentationImpl(
    private val mController: TicketDeliveryController
) : TicketDeliveryPresentation, TicketDeliveryAdapter.Listener {

    /**
     * Filled by an injector before use; reading any of these lateinit fields earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var elviRiaPresenter: NetworkHelper
    @Inject
    lateinit var mPreferencesManager: PreferencesManager
    @Inject
    lateinit var secureStorage: SecureStorageManager
    @Inject
    lateinit var featureToggleProvider: FeatureToggleProvider
    private var mElviRiaAdapter: TicketDeliveryAdapter? = null
    private var mContext: Context? = null
    private var progressDialog: ProgressDialog? = null
    /**
     * Assigned by ButterKnife.bind in onViewCreated, so none of these views may be touched before
     * that call.
     */
    @BindView(R.id.errorText)
    lateinit var mErrorText: TextView
    @BindView(R.id.viewFlipper)
    lateinit var mViewFlipper: ViewFlipper
    /**
     * Only ever set to true, and only when an auth token is present; once set, later requests take
     * the authenticated path even if the token is gone.
     */
    private var isElviRiaRequested: Boolean = false
    private var smartcardReturnData: ITSOSmartcardReturnData? = null
    private var smartCardDetails: ITSOSmartCardDetails? = null
    /**
     * Null means not yet known; only an explicit false blocks ITSO fulfillment in
     * onDeliveryOptionSelected.
     */
    private var isCollectDateValid: Boolean? = null

    @BindView(R.id.rvElviRia)
    lateinit var rvElviRia: RecyclerView

    @BindView(R.id.smartCardDeliveryTicketContainer)
    lateinit var smartCardDeliveryContainer: LinearLayout

    @BindView(R.id.swipeContainer)
    lateinit var swipeContainer: SwipeRefreshLayout
    /**
     * Both start at 1; most taps copy the selected index into the previous one before overwriting
     * it, so the controller can return to the earlier choice.
     */
    private var selectedDeliveryIndex = 1
    private var previousDeliveryIndex = 1

    companion object

    /**
     * Binding must come before setupRecyclerView, which reads rvElviRia and swipeContainer.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?, context: Context?) {
        ButterKnife.bind(this, view)
        setupRecyclerView(context)
        this.mContext = context
    }

    /**
     * A null data object passes a null option list to the factory; the result is true only when
     * options exist and a user auth token is stored.
     */
    override fun isDeliveryOptionsValid(data: ElviRiaOptionsData?): Boolean {
        val hasOptions = TicketDeliveryMenuFactory.hasAvailableOptions(
            data?.data?.deliveryOptions,
            featureToggleProvider.isEnabled()
        )

        return hasOptions && secureStorage.userAuthToken != null
    }

    /**
     * Sets up a vertical list with dividers and registers this class for taps, then wires
     * pull-to-refresh, so refresh works only after onViewCreated.
     */
    private fun setupRecyclerView(context: Context?) {
        mElviRiaAdapter = TicketDeliveryAdapter(mContext).also {
            rvElviRia.layoutManager = LinearLayoutManager(context)
            rvElviRia.addItemDecoration(
                DividerItemDecoration(
                    rvElviRia.context,
                    DividerItemDecoration.VERTICAL
                )
            )
            rvElviRia.adapter = it
            it.setListener(this)
            setupRefreshListener()
        }
    }

    private fun setupRefreshListener() {
        swipeContainer.setOnRefreshListener(::onRefreshRequested)
    }

    private fun onRefreshRequested() {
        mController.onRefresh()
    }

    override fun onReloadRequested() {
        dismissLoading()
    }

    /**
     * Only an empty, non-null list counts as no options; null returns true and lets
     * showDeliveryOptions build the menu.
     */
    private fun hasDeliveryOptions(data: List<ElviRiaOptionsModel>?) =
        data == null || data.isNotEmpty()

    override fun showError(text: String?) {
        // The flipper panes used here are 0 loading, 1 error, 2 menu and 3 refreshed.
        mViewFlipper.displayedChild = 1
        mErrorText.text = text
    }

    override fun showLoading() {
        // Swipe is disabled so a second refresh cannot start while loading.
        swipeContainer.isEnabled = false
        mViewFlipper.displayedChild = 0
    }

    override fun showDeliveryOptions(
        elviRiaOptionsData: ElviRiaOptionsData,
        data: ITSOSmartcardReturnData?,
        size: Int,
        params: JourneyParams?,
        origin: String?,
        destination: String?,
        smartCardDetails: ITSOSmartCardDetails?
    ) {
        val optionsData = elviRiaOptionsData.data
        val deliveryOptions = optionsData.deliveryOptions

        // Branches are tried in order, so a Goldcard fare shows its error even when options exist.
        when {

            optionsData.isGoldcardFare -> {
                mViewFlipper.displayedChild = 1
                mErrorText.text = mContext!!.getString(R.string.ticket_delivery_goldcard_journey)
            }

            !hasDeliveryOptions(deliveryOptions) -> {
                mViewFlipper.displayedChild = 1
                mErrorText.text = mContext!!.resources.getString(R.string.ticket_delivery_no_options)
            }

            else -> {
                // The factory returns a map and the menu list is read from its "menu_items" key. A
                // missing key yields null, which is handed to the adapter. Both the stored and the
                // passed smart card details are forwarded.
                val menuItems = TicketDeliveryMenuFactory.create(
                    mViewFlipper.context, deliveryOptions,
                    this.smartCardDetails, data, params,
                    origin,
                    destination,
                    smartCardDetails,
                    featureToggleProvider.isEnabled(),
                    isCollectDateValid
                )["menu_items"] as List<ExpandableMenuItem>?

                mElviRiaAdapter!!.setMenuItems(menuItems)

                // With smartcards in the params, the index is the first menu's child count, one
                // past its last child: 3 children give 3. Otherwise it is the first selected
                // child's index, or -1.
                if (params != null && params.smartcards.isNotEmpty())
                    showCollectAtStationOption(menuItems!![0].children.size)
                else
                    showCollectAtStationOption(findSmartCardItemIndex(menuItems?.firstOrNull()?.children))

                // The spinner stops and swipe stays off while the menu pane is shown.
                swipeContainer.isEnabled = false
                swipeContainer.isRefreshing = false
                mViewFlipper.displayedChild = 2
            }

        }
    }

    /**
     * Swipe is re-enabled so the user can pull to refresh again from the refreshed pane.
     */
    override fun showRefreshComplete() {
        swipeContainer.isEnabled = true
        swipeContainer.isRefreshing = false
        mViewFlipper.displayedChild = 3
    }

    override fun setDeliveryIndex(index: Int) {
        selectedDeliveryIndex = index
    }

    override fun setSmartcardReturnData(data: ITSOSmartcardReturnData?) {
        smartcardReturnData = data
    }

    override fun requestElviRia(
        index: Int,
        deliveryOption: DeliveryOption,
        prevDeliveryIndex: Int
    ) {
        // The flag latches on the first call that sees a token.
        if (secureStorage.userAuthToken != null) isElviRiaRequested = true

        if (isElviRiaRequested) {
            // Progress is shown only on the authenticated path; onElviRiaResponse or
            // showDialogForError hides it.
            showProgress(-1)
            mController.onElviRiaRequestedWithAuth(index, deliveryOption, prevDeliveryIndex)
            return
        }

        mController.onElviRiaRequestedWithoutAuth(index, deliveryOption, prevDeliveryIndex)
    }

    /**
     * The response content is not read here; only the progress dialog is closed.
     */
    override fun onElviRiaResponse(elviRiaResponse: ElviRiaResponse) {
        hideProgress()
    }

    /**
     * The stored collect-at-station search wins, else the origin of the last ticket search is
     * used. One of them must exist, or the !! throws.
     */
    fun showCollectAtStationOption(index: Int) {
        val lastCollectLocation = mPreferencesManager.obvoRiaSearchedLocation
        val searchedLoc = lastCollectLocation?.searchedStation
            ?: mPreferencesManager.lastTicketSearch?.origin
        Analytics.trackEvent("ElviRia - collectAtStationLastSearch: $lastCollectLocation from location: $searchedLoc")
        mController.onObvoRiaSelected(index, searchedLoc!!)
    }

    /**
     * Only ITSO_FULFILLMENT is handled and other options do nothing. False blocks with an error,
     * while null or true proceed using the stored previousDeliveryIndex.
     */
    override fun onDeliveryOptionSelected(index: Int, deliveryOption: DeliveryOption) {
        when (deliveryOption) {

            DeliveryOption.ITSO_FULFILLMENT -> {
                if (isCollectDateValid == false)
                    mController.showCollectDateError()
                else
                    mController.proceedWithDelivery(
                        index,
                        deliveryOption,
                        previousDeliveryIndex
                    )
            }
        }
    }

    /**
     * A null item is ignored.
     */
    override fun onMenuItemClicked(item: TicketDeliveryChildMenuItem?, index: Int) {

        item?.let {

            when (it.deliveryOption) {
                DeliveryOption.LOAD_TO_WALLET -> {
                    previousDeliveryIndex = selectedDeliveryIndex
                    selectedDeliveryIndex = index
                    mController.onLoadToWalletSelected(index, previousDeliveryIndex)
                }

                DeliveryOption.SMART_CARD -> {
                    previousDeliveryIndex = selectedDeliveryIndex
                    selectedDeliveryIndex = index
                    mController.onSmartCardLoadSelected(index, previousDeliveryIndex)
                }

                // POST does not move the selected index into previousDeliveryIndex, so the
                // previous index keeps the value from an earlier tap.
                DeliveryOption.POST -> {
                    selectedDeliveryIndex = index
                    mController.clearDeliveryOptions()
                    mController.onPostSelected("https://www.railway-company.example/plan-journey")
                }

                DeliveryOption.ITSO_FULFILLMENT -> {
                    previousDeliveryIndex = selectedDeliveryIndex
                    selectedDeliveryIndex = index
                    // If the ITSO info was already viewed, the request goes straight out;
                    // otherwise the controller handles the first viewing.
                    if (mPreferencesManager.isITSOElviRiaViewed())
                        requestElviRia(
                            index,
                            DeliveryOption.ITSO_FULFILLMENT,
                            previousDeliveryIndex
                        )
                    else
                        mController.onItsoFulfillmentSelected(index, previousDeliveryIndex)
                }

                DeliveryOption.COLLECT -> {
                    previousDeliveryIndex = selectedDeliveryIndex
                    selectedDeliveryIndex = index
                    // Collect follows the same pattern, with the viewed flag choosing which
                    // controller callback runs.
                    if (mPreferencesManager.isElviRiaViewed()) {
                        mController.onCollectViewed(index, previousDeliveryIndex)
                    } else {
                        mController.onCollectSelected(index, previousDeliveryIndex)
                    }
                }

                // Clearing smartcardReturnData makes showSmartCardLoadDetails show nothing until
                // new data is set.
                DeliveryOption.DOWNLOAD -> {
                    previousDeliveryIndex = selectedDeliveryIndex
                    selectedDeliveryIndex = index
                    mController.clearDeliveryOptions()
                    smartcardReturnData = null
                    mController.onDownloadOptionSelected(index, previousDeliveryIndex)
                }

                else -> {}
            }
        }
    }

    /**
     * Only one dialog is tracked at a time. Any dialog still showing is closed before a new one
     * replaces the reference. requestElviRia passes -1 as the text resource.
     */
    fun showProgress(textResId: Int) {
        // A showing dialog is cancelled and dismissed. A dialog that is not showing is simply
        // replaced by the new reference.
        progressDialog?.let {
            if (it.isShowing) {
                it.cancel()
                it.dismiss()
                progressDialog = null
            }
        }

        progressDialog = DialogHelper.showProgressDialog(mContext, textResId)
    }

    /**
     * The reference is cleared only when the dialog was showing; otherwise it is kept.
     */
    override fun hideProgress() {
        progressDialog?.let {
            if (it.isShowing) {
                it.dismiss()
                progressDialog = null
            }
        }
    }

    override fun dismissLoading() {
        hideProgress()
    }

    override fun addChildItem(item: TicketDeliveryItem, index: Int) {
        mElviRiaAdapter!!.addItem(item, index)
    }

    override fun showSmartCardLoadDetails(index: Int, mLocationFrom: FirstGroupLocation) {
        // Both guards are needed: NO_POSITION is -1, and the later !! reads need
        // smartcardReturnData.
        if (index != RecyclerView.NO_POSITION && smartcardReturnData != null) {

            // The card-ending text is derived from the unmasked smartcard number.
            val num = DialogHelper.getCardNumberEnding(smartcardReturnData!!.itsoSmartcardNumberUnmasked)

            // setChildSelected clears every other selection first, so only this child stays
            // marked.
            setChildSelected(index, true)
            showDeliveryText(mContext!!.getString(R.string.delivery_option_smartcard_ending, num), index)
            showStationName(
                mContext!!.getString(
                    R.string.itso_load_at_location,
                    smartcardReturnData!!.itsoSmartcardLoadAtLocationDescription
                ),
                index
            )
        }
    }

    private fun showSmartCardDescription() {

        // Only SMART_CARD and ITSO_FULFILLMENT get a description; any other option or no selection
        // shows nothing.
        mElviRiaAdapter!!.selectedOption?.let { option ->

            if (option.deliveryOption == DeliveryOption.SMART_CARD)
                showDeliveryOptionDescription(
                    option,
                    R.string.delivery_option_load_on_to_smartcard_description
                )
            else if (option.deliveryOption == DeliveryOption.ITSO_FULFILLMENT)
                showDeliveryOptionDescription(
                    option,
                    R.string.delivery_option_load_at_station_description
                )
        }
    }

    private fun showDeliveryOptionDescription(option: TicketDeliveryChildMenuItem, textRes: Int) {
        // -1 is turned into null, so an option missing from the adapter skips the text update.
        val position = mElviRiaAdapter!!.findItemPosition(option).takeUnless { it == -1 }

        position?.let {
            showDeliveryText(mContext?.getString(textRes), it)
        }
    }

    override fun clearCollectAtStationLocation() {
        mPreferencesManager.saveCollectAtStationLocation(null)
    }

    fun showOrderTitle(orderTitle: String?, index: Int) {
        mElviRiaAdapter!!.setOrderTitle(orderTitle, index)
    }

    override fun showStationName(stationName: String, index: Int) {
        mElviRiaAdapter!!.setStationName(stationName, index)
    }

    override fun showDeliveryText(text: String?, index: Int) {
        mElviRiaAdapter!!.setDeliveryText(text, index)
    }

    /**
     * Clearing all children before selecting one keeps at most one child selected.
     */
    override fun setChildSelected(index: Int, selection: Boolean) {
        clearChildSelections()
        mElviRiaAdapter!!.updateChildSelection(index, selection)
    }

    /**
     * The selected option is read for its description before clearChildSelections wipes it, so
     * this order matters.
     */
    override fun refreshSelectionState() {
        showSmartCardDescription()
        clearChildSelections()
    }

    override fun dismissProgress() {
        hideProgress()
    }

    override fun showDialogForError(error: String?) {
        hideProgress()
        // The error is matched case-insensitively against two known messages, and the second is
        // shown reworded. Every branch dismisses progress first, and each OK button calls
        // onErrorDialogDismissed.
        when {
            "The collection date for the ITSO Smartcard tickets is not valid.".equals(
                error,
                ignoreCase = true
            ) -> {
                val message = "The collection date for the ITSO Smartcard tickets is not valid."
                val ad = AlertDialog.Builder(mContext!!).create()
                ad.setMessage(message)
                ad.setButton(
                    AlertDialog.BUTTON_POSITIVE,
                    mContext!!.getString(R.string.ok)
                ) { dialog, _ ->
                    dialog.dismiss()
                    mController.onErrorDialogDismissed()
                }
                ad.show()
            }
            "Selected deliveryoptionid is not available for this user".equals(
                error,
                ignoreCase = true
            ) -> {
                val message = "Selected Delivery Option is not available for this user."
                val ad = AlertDialog.Builder(mContext!!).create()
                ad.setMessage(message)
                ad.setButton(
                    AlertDialog.BUTTON_POSITIVE,
                    mContext!!.getString(R.string.ok)
                ) { dialog, _ ->
                    dialog.dismiss()
                    mController.onErrorDialogDismissed()
                }
                ad.show()
            }
            else -> {
                // Any other or null error shows the generic unknown-error text.
                val ad = AlertDialog.Builder(mContext!!).create()
                ad.setMessage(mContext!!.resources.getString(R.string.unknown_error))
                ad.setButton(
                    AlertDialog.BUTTON_POSITIVE,
                    mContext!!.getString(R.string.ok)
                ) { dialog, _ ->
                    dialog.dismiss()
                    mController.onErrorDialogDismissed()
                }
                ad.show()
            }
        }
    }

    /**
     * Each parent is searched for its first child whose childType is 6. A match in a later parent
     * overwrites an earlier one, so the last parent with a match wins.
     */
    override fun showLoadAtStationOrder() {
        var itemIndex: Int? = null

        with(mElviRiaAdapter!!) {
            parentItems.forEach {

                it.children.find { menuItem ->
                    menuItem.childType == 6
                }?.let { item ->
                    itemIndex = findChildPosition(item)
                }
            }
        }

        // With no matching child, no title, text or info item is added.
        itemIndex?.let {
            showOrderTitle(mContext!!.getString(R.string.delivery_option_load_at_station_smartcard_order_title), it)
            showDeliveryText(mContext!!.getString(R.string.delivery_option_load_at_station_smartcard_order_description), it)
            addChildItem(TicketDeliveryTextItem(mContext!!.getString(R.string.delivery_option_load_at_station_smartcard_order_info), R.color.contentActionPrimary), it)
        }
    }

    /**
     * The toast uses the passed context, not mContext, and appears only when that context is
     * non-null; pane 1 shows whatever error text was set last.
     */
    override fun showUnknownError(context: Context?, error: String?) {
        hideProgress()
        mViewFlipper.displayedChild = 1
        context?.let {
            Toast.makeText(context, it.resources.getString(R.string.unknown_error), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Children that are not TicketDeliveryChildMenuItem count as unselected. For example,
     * selections [false, true, true] give 1, while a null or all-unselected list gives -1.
     */
    private fun findSmartCardItemIndex(menuItemChildren: List<ChildMenuItem>?): Int {

        menuItemChildren?.forEachIndexed { index, childMenuItem ->
            if ((childMenuItem as? TicketDeliveryChildMenuItem)?.isSelected == true)
                return index
        }
        return -1
    }


    /**
     * Every child must be a TicketDeliveryChildMenuItem; the unchecked cast throws for any other
     * type. The whole list is then redrawn.
     */
    fun clearChildSelections() {
        mElviRiaAdapter!!.parentItems.forEach {
            for (child in it.children) {
                (child as TicketDeliveryChildMenuItem).isSelected = false
            }
        }
        mElviRiaAdapter!!.notifyDataSetChanged()
    }

    /**
     * The value stored here decides in onDeliveryOptionSelected whether ITSO fulfillment proceeds.
     */
    override fun setCollectDateValid(closedDate: Boolean) {
        isCollectDateValid = closedDate
    }

    /**
     * Returns null until the adapter exists.
     */
    override fun getSelectedOption() = mElviRiaAdapter?.selectedOption

    override fun setSmartCardDetails(smartCardDetails: ITSOSmartCardDetails?) {
        this.smartCardDetails = smartCardDetails
    }
}
