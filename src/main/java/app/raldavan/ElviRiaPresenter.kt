/*
 * Drives a delivery-options list screen. It binds the view, fills an ElviRiaAdapter with
 * expandable groups built by DeliveryOptionsBuilder, and turns item taps into calls on the
 * SelvoDorView controller. setupView must run first, since binding is lateinit and most adapter
 * calls use !!. The controller calls back through the RaldaVanView methods to store smartcard
 * data, dates and selections, which later feed showTicketSummary, setLocation and reloadData. The
 * view flipper shows child 0 while loading, 1 for errors, 2 for the option list and 3 from
 * closeScreen, and busy state lives in a static flag on ElviRiaUpdateFragment.
 */
package app.raldavan

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.DividerItemDecoration
import com.firstgreatwestern.R
import com.selridex.app.model.business.FirstGroupLocation
import com.selridex.app.persistence.PreferencesManager
import com.selridex.app.persistence.SecureStorageManager
import com.selridex.main.tabs.tickets.rail.screens.collectatstation.model.SearchCollectAtStation
import com.selridex.main.tabs.tickets.rail.screens.raldavan.net.model.ITSOSmartcardReturnData
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.ElviRiaOptionsData
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.ITSOSmartCardDetails
import com.microsoft.appcenter.analytics.Analytics
import features.NetworkConnectivity
import app.ticketing.NetworkHelper
import app.ticketing.AccessibilityCodes.TicketFulfilment
import app.ticketing.UiUtils
import app.obnovio.DeliveryOptionsBuilder
import app.obnovio.ElviRiaAdapter
import app.ticket.delivery.DeliveryError
import app.ticket.delivery.ReadSmartcardError
import app.ticket.delivery.ElviRiaChildMenuItem
import app.ui.binding2.ElviRiaUpdateBinding
import elviria.update.ElviRiaUpdateFragment
import elviria.update.SelvoDorView
import app.rail.delivery.ElviRiaOptionsResponse
import app.rail.delivery.TicketItem
import ui.list.ChildItem
import ui.list.ExpandableGroup
import rail.booking.DeliveryOptions
import javax.inject.Inject

/**
 * Implements both the RaldaVanView callbacks and the adapter's click listener; setupRecyclerView
 * registers this instance as that listener, so taps arrive in onMenuItemClick.
 */
class ElviRiaPresenter(private val mController: SelvoDorView) : RaldaVanView, ElviRiaAdapter.OnItemClickListener {

    private lateinit var binding: ElviRiaUpdateBinding

    @Inject
    lateinit var deliveryOptionsData: NetworkHelper

    @Inject
    lateinit var mPreferencesManager: PreferencesManager

    @Inject
    lateinit var secureStorage: SecureStorageManager

    @Inject
    lateinit var featureToggleProvider: NetworkConnectivity

    private var mElviRiaAdapter: ElviRiaAdapter? = null
    private var mContext: Context? = null
    private var progressDialog: ProgressDialog? = null
    /**
     * Set by showSmartcardReturn and cleared on a DOWNLOAD tap; setLocation does nothing while it
     * is null.
     */
    private var smartcardReturnData: ITSOSmartcardReturnData? = null
    /**
     * Stored by showSmartcardDetails and passed to the menu builder as smartcardDrives.
     */
    private var smartCardDetails: ITSOSmartCardDetails? = null
    /**
     * Both indexes start at 1; each tap except POST copies selectedIndex into previousIndex before
     * overwriting it, so the controller gets the new and the old position.
     */
    private var selectedIndex = 1
    private var previousIndex  = 1
    /**
     * Filled by showMessage and passed to the menu builder; empty until then.
     */
    private var selectedDate: String = ""
    private var selectedTime: String = ""


    /**
     * A pull-to-refresh clears the basket through the controller; showTicketSummary and
     * showLoading disable the gesture and closeScreen enables it again.
     */
    private fun setupRefresh() {
        binding.swipeRefresh.setOnRefreshListener {
            mController.clearBasket()
        }
    }

    private fun setupRecyclerView(context: Context?) {
        mElviRiaAdapter = ElviRiaAdapter(this.mContext)
        binding.deliveryContent.recyclerView.layoutManager = LinearLayoutManager(context)
        val dividerItemDecoration = DividerItemDecoration(binding.deliveryContent.recyclerView.context, DividerItemDecoration.VERTICAL)
        binding.deliveryContent.recyclerView.addItemDecoration(dividerItemDecoration)
        binding.deliveryContent.recyclerView.adapter = mElviRiaAdapter
        mElviRiaAdapter!!.setListener(this)
        setupRefresh()
    }

    /**
     * Must precede every other call, as it creates the binding and the adapter that the rest of
     * the class dereferences.
     */
    override fun setupView(view: View, savedInstance: Bundle?, context: Context?) {
        binding = ElviRiaUpdateBinding.bind(view)
        setupRecyclerView(context)
        this.mContext = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = setupView(view, savedInstanceState, view.context)

    /**
     * Null items are ignored; types not listed fall through to the empty else branch and leave
     * both indexes unchanged.
     */
    override fun onMenuItemClick(childItem: ElviRiaChildMenuItem?, pos: Int) {
        if (childItem == null) {
            return
        }
        // Example: with selectedIndex 1, a COLLECT tap at 3 calls updateSeats or updateFare with
        // (3, 1); a following tap at 0 passes (0, 3).
        when (childItem.itemInfoType) {
            TicketFulfilment.COLLECT -> {
                previousIndex = selectedIndex
                selectedIndex = pos
                // Which controller method runs depends on a stored preference flag, not on the
                // tapped item.
                if (mPreferencesManager.isElviRiaViewed) {
                    mController.updateSeats(pos, previousIndex)
                } else {
                    mController.updateFare(pos,  previousIndex)
                }
            }
            TicketFulfilment.POST -> {
                // Only this branch leaves previousIndex as it was.
                selectedIndex = pos
                mController.showLoading()
                mController.showMessage("https://www.trainoperator.example/plan-journey")
            }
            TicketFulfilment.LOAD_TO_WALLET -> {
                previousIndex = selectedIndex
                selectedIndex = pos
                mController.updateTotal(pos, previousIndex)
            }
            TicketFulfilment.ITSO_FULFILLMENT -> {
                previousIndex = selectedIndex
                selectedIndex = pos
                // When the ITSO flag is set the call goes through showDeliveryOptionWithQuantity,
                // which also checks for a stored webAuth before asking the controller.
                if (mPreferencesManager.isITSOElviRiaViewed) {
                    showDeliveryOptionWithQuantity(pos, TicketFulfilment.ITSO_FULFILLMENT, previousIndex)
                } else {
                    mController.showFareAmount(pos,  previousIndex)
                }
            }
            TicketFulfilment.SMART_CARD -> {
                previousIndex = selectedIndex
                selectedIndex = pos
                mController.updatePassengers(pos, previousIndex)
            }
            TicketFulfilment.DOWNLOAD -> {
                previousIndex = selectedIndex
                selectedIndex = pos
                mController.showLoading()
                // Dropping the stored smartcard data makes a later setLocation return early until
                // showSmartcardReturn supplies new data.
                smartcardReturnData = null
                mController.updateQuantity(pos,previousIndex )
            }
            else -> {}
        }
    }


    override fun showSuccess() {
        // Saving null clears the stored collect-at-station location.
        mPreferencesManager.saveCollectAtStationLocation(null)
    }

    /**
     * Only ITSO_FULFILLMENT is handled; when the shared busy flag equals false the dialog is
     * hidden, otherwise the ticket choice is shown with the field previousIndex.
     */
    override fun showDeliveryOption(position: Int, deliveryOption: TicketFulfilment) {
        when (deliveryOption) {
            TicketFulfilment.ITSO_FULFILLMENT -> {
                if (ElviRiaUpdateFragment.busy == false) {
                    mController.hideDialog()
                } else {
                    mController.showTicketChoice(position, deliveryOption, previousIndex)
                }
            }
            else -> {

            }
        }
    }

    override fun showDeliveryOptionWithQuantity(position: Int, deliveryOption: TicketFulfilment, previousIndex: Int) {
        // Without a stored webAuth the login screen is shown instead; otherwise a progress dialog
        // with style -1 opens before the controller is asked for the ticket option. The
        // previousIndex parameter hides the field of that name.
        if (secureStorage.webAuth != null) {
            showProgressDialog(-1)
            mController.showTicketOption(position, deliveryOption, previousIndex)
        } else {
            mController.showLoginScreen()
        }
    }

    override fun showSmartcardDetails(smartCardDetails: ITSOSmartCardDetails?) {
        this.smartCardDetails = smartCardDetails
    }

    /**
     * Renders either the error view or the option list. A null or empty seatsSelected shows child
     * 1 with a message chosen by whether ticketProduct equals "season", ignoring case; a null
     * ticketProduct takes the general message.
     */
    override fun showTicketSummary(seatsSelected: List<TicketItem>?,
                                   smartcardContents: ITSOSmartcardReturnData?,
                                   index: Int,
                                   postSolvaTix: ArrayList<DeliveryOptions.DeliveryOption>?,
                                   originCrs: String?,
                                   destinationCrs: String?,
                                   smartCardDetails: ITSOSmartCardDetails?,
                                   isReservationMade: Boolean,
                                   showSelectedOption: String,
                                   ticketProduct: String?) {

        // Hidden on both paths, before the early return.
        binding.deliveryContent.elviRiaInfoContainer.visibility = View.GONE

        if (!hasDeliveryOptions(seatsSelected)) {
            binding.viewFlipper.displayedChild = 1
            if (ticketProduct.equals("season", ignoreCase = true)) {
                binding.errorText.text = mContext!!.resources.getString(R.string.there_are_no_delivery_options_for_your_selected_date_time_combination_please_change_your_selection_to_a_later_date_or_alternatively_purchase_your_tickets_at_the)
            } else {
                binding.errorText.text = mContext!!.resources.getString(R.string.ticket_delivery_no_options)
            }
            return
        }

        // The builder gets both the stored smartCardDetails, as smartcardDrives, and the one
        // passed in, plus the stored date, time and shared busy flag; the "menu_items" entry of
        // its result is cast without element checks.
        @Suppress("UNCHECKED_CAST")
        val menuItems = DeliveryOptionsBuilder.buildMenuItems(
                context = binding.viewFlipper.context,
                seatsSelected = seatsSelected,
                smartcardDrives = this.smartCardDetails,
                smartcardReturnData = smartcardContents,
                postSolvaTix = postSolvaTix,
                originCrs = originCrs,
                destinationCrs = destinationCrs,
                smartCardDetails = smartCardDetails,
                isITSOEnabled = featureToggleProvider.isItsoEnabled(),
                busy = ElviRiaUpdateFragment.busy,
                collectFromName = showSelectedOption,
                selectedDate = selectedDate,
                selectedTime = selectedTime
        ).get("menu_items") as List<ExpandableGroup>?

        mElviRiaAdapter!!.setGroups(menuItems)

        // With non-empty postSolvaTix the position is the first group's child count, e.g. 3
        // children give 3, and menuItems must then hold a group; otherwise it is the index of the
        // first configured child of the first group, or -1.
        when {
            postSolvaTix != null && !postSolvaTix.isEmpty() -> scrollToSelected(menuItems!![0].children.size)
            else -> scrollToSelected(findSelectedChildIndex(menuItems?.firstOrNull()?.children))
        }

        // The local selectedIndex shadows the field, which stays unchanged. indexOfFirst gives -1
        // when no description matches, and that -1 is still passed, so scrollToSelected runs a
        // second time here.
        if (isReservationMade) {
            val selectedIndex = seatsSelected?.indexOfFirst { it.description == showSelectedOption }
            if (selectedIndex != null) {
                scrollToSelected(selectedIndex)
            }
        }
        // Ends any refresh, keeps pull-to-refresh off and shows the list child.
        binding.swipeRefresh.isEnabled = false
        binding.swipeRefresh.isRefreshing = false
        binding.viewFlipper.displayedChild = 2
    }

     /**
      * Gives the index of the first child that is an ElviRiaChildMenuItem with isConfigured set;
      * no match yields -1 from indexOfFirst and a null list yields -1 through the elvis.
      */
     private fun findSelectedChildIndex(children: List<ChildItem>?): Int {
        return children.let { c ->
            c?.indexOfFirst {
                it is ElviRiaChildMenuItem && it.isConfigured
            }
        } ?: -1
    }

    /**
     * A null argument is stored as the text "null" by Kotlin's nullable toString.
     */
    override fun showMessage(selectedDate: String?, selectedTime: String?) {
        this.selectedDate = selectedDate.toString()
        this.selectedTime = selectedTime.toString()
    }

    override fun showSmartcardReturn(smartcardReturnData: ITSOSmartcardReturnData?) {
        this.smartcardReturnData = smartcardReturnData
    }

    /**
     * Both this check and canContinue require a stored userAuthToken; a null response hands null
     * on to DeliveryOptionsBuilder.
     */
    override fun isDeliveryAvailable(response: ElviRiaOptionsData?): Boolean {
        return DeliveryOptionsBuilder.hasRaldaVan(response?.data?.deliveryOptions, featureToggleProvider.isItsoEnabled()) && secureStorage.userAuthToken != null
    }

    override fun canContinue(response: ElviRiaOptionsResponse?): Boolean {
        return DeliveryOptionsBuilder.hasItsoOption(response?.data, featureToggleProvider.isItsoEnabled()) && secureStorage.userAuthToken != null
    }

    override fun setTicketIndex(position: Int) {
        selectedIndex = position
    }

    /**
     * A dialog that is showing is cancelled, dismissed and dropped before a new one is created
     * from mContext; one that is not showing is simply replaced.
     */
    fun showProgressDialog(style: Int) {
        progressDialog?.let {
            if (it.isShowing) {
                it.cancel()
                it.dismiss()
                progressDialog = null
            }
        }
        progressDialog = UiUtils.createLoadingDialogDeprecated(mContext, style)
    }

    /**
     * Only a showing dialog is dismissed and released; one not showing keeps its reference.
     */
    override fun hideProgress() {
        progressDialog?.let {
            if (it.isShowing) {
                it.dismiss()
                progressDialog = null
            }
        }
    }

    /**
     * Groups without a child of childType 6 are skipped by mapNotNull; e.g. such children at
     * adapter indexes 4 and 9 give [4, 9], and only 9 is updated. With none found nothing changes.
     */
    override fun reloadData() {
        val indexes = mElviRiaAdapter!!.groups.mapNotNull { expandableMenuItem ->
            expandableMenuItem.children.firstOrNull { ch -> ch.childType == 6 }?.let { ch ->
                mElviRiaAdapter!!.indexOfChild(ch)
            }
        }

        // The last group that holds a smartcard order item is the one updated
        val index = indexes.lastOrNull()
        // Title, subtitle and error data are all written to the same adapter position.
        index?.let {
            setOrderTitle(mContext!!.getString(R.string.delivery_option_load_at_station_smartcard_order_title), it)
            setSelectedOption(mContext!!.getString(R.string.delivery_option_load_at_station_smartcard_order_description), it)
            addTicket(ReadSmartcardError(mContext!!.getString(R.string.delivery_option_load_at_station_smartcard_order_info), R.color.contentActionPrimary), it)
        }
    }

    /**
     * A groupIndex of -1 returns at once, but null passes: updateQuantity then selects position 0
     * while the subtitle and caption go to -1.
     */
    override fun setLocation(groupIndex: Int?, mLocationFrom: FirstGroupLocation?) {
        if (groupIndex == -1) {
            return
        }
        // Nothing is written until showSmartcardReturn has stored data.
        val smartcardNumberUnMasked = smartcardReturnData ?: return
        val itsoCardNumber = UiUtils.lastFourChars(smartcardNumberUnMasked.itsoSmartcardNumberUnmasked)
        // Selecting the item first clears every configured flag; then the subtitle is formatted
        // with the card number fragment and the caption with the load-at location description.
        updateQuantity(groupIndex, true)
        setSelectedOption(mContext!!.getString(R.string.delivery_option_smartcard_ending, itsoCardNumber), groupIndex ?: -1)
        showWarning(mContext!!.getString(R.string.itso_load_at_location, smartcardReturnData!!.itsoSmartcardLoadAtLocationDescription), groupIndex ?: -1)
    }

    /**
     * Switches to the error child and shows the given message.
     */
    override fun showErrorMessage(message: String?) {
        binding.viewFlipper.displayedChild = 1
        binding.errorText.text = message
    }

    /**
     * Child 0 is the loading state; pull-to-refresh stays off while it shows.
     */
    override fun showLoading() {
        binding.swipeRefresh.isEnabled = false
        binding.viewFlipper.displayedChild = 0
    }

    /**
     * Shows child 3 with refresh enabled again, so a pull clears the basket.
     */
    override fun closeScreen() {
        binding.swipeRefresh.isEnabled = true
        binding.swipeRefresh.isRefreshing = false
        binding.viewFlipper.displayedChild = 3
    }

    /**
     * This and the following adapter setters use !! and throw if setupView has not run.
     */
    override fun setSelectedOption(option: String?, position: Int) {
        mElviRiaAdapter!!.setItemSubtitle(option, position)
    }

    override fun showWarning(stationName: String, position: Int) {
        mElviRiaAdapter!!.setItemCaption(stationName, position)
    }

    /**
     * Returns null before setupView has built the adapter.
     */
    override fun getBasket(): ElviRiaChildMenuItem? {
        return mElviRiaAdapter?.selectedMenuItem
    }

    fun setOrderTitle(title: String?, index: Int) {
        mElviRiaAdapter!!.setItemTitle(title, index)
    }

    override fun addTicket(error: DeliveryError, index: Int) {
        mElviRiaAdapter!!.updateItemData(error, index)
    }

    /**
     * Refreshing tickets, clearing selection and clearing errors all come down to closing the
     * progress dialog.
     */
    override fun refreshTickets() {
        clearSelection()
    }

    /**
     * Writes a static flag on ElviRiaUpdateFragment, read by showDeliveryOption and passed to the
     * menu builder.
     */
    override fun setBusy(busy: Boolean) {
        ElviRiaUpdateFragment.busy = busy
    }

    /**
     * Closes the progress dialog, shows the error child and, if a context is given, shows a long
     * toast with a generic error string.
     */
    override fun openUrl(context: Context?, message: String?) {
        hideProgress()
        binding.viewFlipper.displayedChild = 1
        context?.let {
            Toast.makeText(it, it.resources.getString(R.string.unknown_error), Toast.LENGTH_LONG)
                    .show()
        }
    }

    override fun clearSelection() {
        hideProgress()
    }

    /**
     * Order matters: the selected item's subtitle is set first, then every configured flag is
     * cleared and the list is redrawn.
     */
    override fun showDeliveryScreen() {
        showSelectedDescription()
        clearChildSelection()
    }

    override fun clearErrors() {
        hideProgress()
    }

    /**
     * Clears all configured flags before selecting; a null position selects 0.
     */
    override fun updateQuantity(position: Int?, update: Boolean) {
        clearChildSelection()
        mElviRiaAdapter!!.setItemSelected(position ?: 0, update)
    }

    /**
     * Every child is cast to ElviRiaChildMenuItem, so a child of any other type throws
     * ClassCastException; notifyDataSetChanged then redraws the whole list.
     */
    fun clearChildSelection() {
        mElviRiaAdapter!!.groups.forEach { p ->
            p.children.forEach { c ->
                (c as ElviRiaChildMenuItem).isConfigured = false
            }
        }
        mElviRiaAdapter!!.notifyDataSetChanged()
    }


    /**
     * An item missing from the adapter (index -1) is skipped; a null mContext passes a null
     * subtitle.
     */
    private fun showDeliveryDescription(elviRiaChildMenuItem: ElviRiaChildMenuItem, stringResId: Int) {
        val itemElviRiaChild = mElviRiaAdapter!!.indexOfItem(elviRiaChildMenuItem).takeIf { it != -1 }
        if (itemElviRiaChild != null) {
            setSelectedOption(mContext?.getString(stringResId), itemElviRiaChild)
        }
    }

    /**
     * Only SMART_CARD and ITSO_FULFILLMENT selections get a description; nothing happens without a
     * selected item.
     */
    private fun showSelectedDescription() {
        val selectedMenuItem = mElviRiaAdapter!!.selectedMenuItem
        if (selectedMenuItem != null) {
            when (selectedMenuItem.itemInfoType) {
                TicketFulfilment.SMART_CARD -> {
                    showDeliveryDescription(selectedMenuItem, R.string.delivery_option_load_on_to_smartcard_description)
                }
                TicketFulfilment.ITSO_FULFILLMENT -> {
                    showDeliveryDescription(selectedMenuItem, R.string.delivery_option_load_at_station_description)
                }
                else -> {}
            }
        }
    }

    /**
     * False for a null or empty list, which sends showTicketSummary to the error child.
     */
    private fun hasDeliveryOptions(seatsSelected: List<TicketItem>?): Boolean {
        return !seatsSelected.isNullOrEmpty()
    }

    // Passes the position and the last searched collection station to the controller
    fun scrollToSelected(pos: Int?) {
        val obvoRiaSearchedLocation: SearchCollectAtStation? = mPreferencesManager.obvoRiaSearchedLocation
        // Prefers the searched collection station and falls back to the origin of the last ticket
        // search; if both are null, null is passed on (setLocation does not read it).
        val searchedStation: FirstGroupLocation? = if (obvoRiaSearchedLocation?.searchedStation != null) {
            obvoRiaSearchedLocation.searchedStation
        } else {
            mPreferencesManager.lastTicketSearch?.origin
        }
        // The event text embeds both values through their toString.
        Analytics.trackEvent("ElviRia - collectAtStationLastSearch: $obvoRiaSearchedLocation from location: $searchedStation")
        mController.showLocation(pos, searchedStation)
    }

    companion object
}
