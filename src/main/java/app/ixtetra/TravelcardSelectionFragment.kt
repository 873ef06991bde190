/*
 * Shows the travelcard options for a passenger in a list, keeps the footer button's price and
 * label in step with the current selection, and on tap either saves the changed selection or hands
 * the groups back to the controller. State is pushed in through showOptionalItems or
 * showOptionalItemsForPassenger, which store the basket fields, load the adapter's groups and call
 * onSelectionChanged. That call recomputes the price and, as a side effect, the selection code and
 * label that onApplyClicked later reads. onViewCreated must run first, because the binding and
 * adapter are lateinit and other methods use them without checks.
 */
package app.ixtetra

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.firstgreatwestern.R
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketOptionalItem
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.PassengerInfo
import com.selridex.main.tabs.tickets.rail.selvodor.model.reservation.AdditionalOptionsResponse
import app.ticketing.UiUtils
import app.config2.FlavourProvider
import app.ui.binding2.TravelCardReservationBinding
import travelcard.TravelcardView
import app.travelcard2.TravelcardAdapter
import travelcards.TravelcardUtils
import ui.list.ExpandableGroup
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import javax.inject.Inject

class TravelcardSelectionFragment(private val mController: TravelcardView) : View.OnClickListener,
    TravelcardAdapter.TravelcardAdapterListener, OptionalItemsView {

    @Inject
    lateinit var flavourProvider: FlavourProvider

    private var context: Context? = null
    private lateinit var binding: TravelCardReservationBinding
    private lateinit var travelcardAdapter: TravelcardAdapter
    private var progressDialog: ProgressDialog? = null
    /**
     * Set only by calculatePrice from the adapter groups, so it stays null until the first
     * onSelectionChanged.
     */
    private var selectionCode: String? = null
    private var selectionLabel: String? = null
    private var optionalItems: ArrayList<BasketOptionalItem>? = null
    private var passengerInfo: PassengerInfo? = null
    /**
     * These three are copied from the last show* call and are read by onApplyClicked and
     * isSelectionChanged.
     */
    private var isEditable = false
    private var quantity = 0
    private var basketId: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = TravelCardReservationBinding.bind(view)
        context = view.context
        setupToolbar()
        setupRecyclerView(context)

        val formatter = NumberFormat.getCurrencyInstance(Locale.getDefault())
                .apply { currency = Currency.getInstance("GBP") }


        binding.travelCardContent.footer.button.setOnClickListener { onApplyClicked() }
    }

    /**
     * True when there is no basket id, or when its text differs from the text of quantity; for
     * example basketId "2" with quantity 2 gives false, so onApplyClicked falls through to its
     * else branch.
     */
    private val isSelectionChanged: Boolean
        get() = basketId.isNullOrEmpty() || basketId.toString() != quantity.toString()

    fun onApplyClicked() {
        if (isEditable && isSelectionChanged) {
            val info = passengerInfo
            // If passenger info is missing or no selection code has been computed yet, the tap
            // does nothing at all.
            if (info != null && !selectionCode.isNullOrEmpty()) {
                val code = selectionCode

                // When the flavour enables optional items, the first optional item and its
                // additionalOption must exist, or the !! operators throw.
                val additionalOptionCode =
                    if (flavourProvider.isOptionalItemsEnabled()) optionalItems!![0].additionalOption!!.code else null

                val selections = TravelcardUtils.buildSelections(basketId, quantity, code, info, additionalOptionCode)
                mController.onOptionsSaved(selections)
            }
        } else {
            // Reached when the view is not editable or nothing changed; passes the current groups
            // with no additional options.
            mController.addTravelCardClicked(travelcardAdapter.groups, selectionCode, selectionLabel, null)
        }
    }

    private fun setupToolbar() {
        binding.toolbar.setTitle(R.string.seats_and_extras_travelcard_reservation_title)
        binding.toolbar.setNavigationIcon(R.drawable.ic_close)
        // Navigation taps go to onClick, which only asks the controller to dismiss loading.
        binding.toolbar.setNavigationOnClickListener(this)
    }

    private fun setupRecyclerView(context: Context?) {
        travelcardAdapter = TravelcardAdapter(context!!)
        binding.travelCardContent.travelcardList.layoutManager = LinearLayoutManager(context)
        val decoration = DividerItemDecoration(binding.travelCardContent.travelcardList.context, DividerItemDecoration.VERTICAL)
        binding.travelCardContent.travelcardList.addItemDecoration(decoration)
        binding.travelCardContent.travelcardList.adapter = travelcardAdapter
        // Registering as listener routes adapter selection changes into onSelectionChanged.
        travelcardAdapter.listener = this
    }

    private fun updateButtonPrice() {
        val formatter = NumberFormat.getCurrencyInstance(Locale.getDefault())
                .apply { currency = Currency.getInstance("GBP") }
        // calculatePrice also refreshes selectionCode and selectionLabel; the amount is divided by
        // 100 before formatting, so 1250.0 becomes £12.50 under a UK locale.
        val acceptPrice = formatter.format(calculatePrice() / 100)
        val actionLabel = actionLabel
        val text = context!!.getString(R.string.add_travelcard_button, actionLabel, acceptPrice)

        binding.travelCardContent.footer.button.text = text
    }

    private fun calculatePrice(): Double {
        val groups = travelcardAdapter.groups
        val tdi = TravelcardUtils.selectionInfo(context, groups)
        selectionLabel = tdi.travelcardName
        selectionCode = tdi.selectionCode
        return tdi.price
    }

    private val actionLabel: String
        get() {
            // Picks R.string.add when the first optional item exists and is not in state
            // SelectionCommitted, otherwise R.string.update; a null or empty list gives update.
            val needsUpdate = optionalItems != null && optionalItems!!.isNotEmpty() && "SelectionCommitted" != optionalItems!![0].state
            val actionResId = if (needsUpdate) R.string.add else R.string.update
            return context!!.getString(actionResId)
        }

    override fun setSubmitEnabled(enabled: Boolean) {
        binding.travelCardContent.footer.button.isEnabled = enabled
        binding.travelCardContent.footer.button.isClickable = enabled
    }

    override fun onClick(v: View) {
        mController.dismissLoading()
    }

    override fun onSelectionChanged(enabled: Boolean) {
        setSubmitEnabled(enabled)
        updateButtonPrice()
    }

    override fun showOptionalItemsForPassenger(
        list: List<ExpandableGroup>,
        optionalItems: ArrayList<BasketOptionalItem>?,
        info: PassengerInfo?,
        isEditable: Boolean,
        quantity: Int,
        basketId: String?
    ) {
        this.optionalItems = optionalItems
        this.passengerInfo = info
        this.isEditable = isEditable
        this.quantity = quantity
        this.basketId = basketId


        // Groups are set before onSelectionChanged so that the recomputed price and selection
        // reflect the new list; child 2 of the flipper is then shown.
        travelcardAdapter.setGroups(list)
        onSelectionChanged(true)

        travelcardAdapter.notifyDataSetChanged()
        binding.viewFlipper.displayedChild = 2
    }

    override fun showOptionalItems(
        optionalItems: ArrayList<BasketOptionalItem>?,
        info: PassengerInfo?,
        isEditable: Boolean,
        quantity: Int,
        basketId: String?
    ) {
        this.optionalItems = optionalItems
        this.passengerInfo = info
        this.isEditable = isEditable
        this.quantity = quantity
        this.basketId = basketId

        // With a null or empty list the adapter keeps whatever groups it already had.
        if (optionalItems?.isNotEmpty() == true) {
            val context = binding.viewFlipper.context
            val list = TravelcardUtils.buildListItems(context, optionalItems, basketId)
            travelcardAdapter.setGroups(list.toList())
        }

        onSelectionChanged(true)

        travelcardAdapter.notifyDataSetChanged()
        binding.viewFlipper.displayedChild = 2
    }

    override fun showAdditionalOptions(additionalOptionSelections: AdditionalOptionsResponse) {
        mController.addTravelCardClicked(travelcardAdapter.groups, selectionCode, selectionLabel, additionalOptionSelections)
    }

    override fun refreshBasket() {
        val progressDialog = progressDialog
        if (progressDialog != null && progressDialog.isShowing) {
            progressDialog.dismiss()
        }
        this.progressDialog = null
    }

    override fun showError(text: Int) {
        // The dialog is kept so that refreshBasket can dismiss it and clear the reference.
        progressDialog = UiUtils.createLoadingDialogDeprecated(context, text)
    }

    companion object
}
