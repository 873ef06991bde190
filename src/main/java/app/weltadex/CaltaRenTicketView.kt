/*
 * Shows outbound and inbound extras as expandable groups in a recycler list, with a bottom button
 * whose text, amount and enabled state follow the sum of selected option prices. onViewCreated
 * must run first: it binds the view, creates the adapter and loads the valid codes from shared
 * data. After that, showTicketData stores the journey lists, rebuilds the groups, refreshes the
 * button and switches the view flipper. Checking an option clears the opposing kind and refreshes
 * the button. A button click passes the built selections, total and selected IDs to the
 * controller.
 */
package app.weltadex

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import logging.Logger
import com.firstgreatwestern.R
import app.journey2.CaltaRenChildMenuItem
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.PassengerInfo
import app.booking.model3.CaltaRenExtras
import app.config4.FeatureFlags
import app.journey2.CaltaRenHelper
import app.caltaren.CaltaRenAdapter
import app.caltaren.booking.AdditionalOptionsSelectionListener
import app.revieworder.SharedDataStore
import app.ui.binding2.CaltaRenReservationUpdateBinding
import ui.list.BaseModel
import ui.list.ExpandableGroup
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class CaltaRenTicketView(private val controller: AdditionalOptionsSelectionListener) : CaltaRenPresentation,
    CaltaRenAdapter.Listener
{

    // Set in onViewCreated; any call that reads them earlier throws
    // UninitializedPropertyAccessException.
    private lateinit var binding: CaltaRenReservationUpdateBinding
    private lateinit var context: Context
    // Replaced by showTicketData; a null list counts as an empty direction in the emptiness checks
    // and in the group building.
    private var outboundItems: ArrayList<CaltaRenExtras>? = null
    private var inboundItems: ArrayList<CaltaRenExtras>? = null
    private var pendingSelection: Boolean = false
    private var passengerInfo: PassengerInfo? = null
    private var progressDialog: ProgressDialog? = null
    private var adapter: CaltaRenAdapter? = null
    // Recomputed by each updateButton call, and passed to the controller on submit.
    private var totalPrice = 0.0

    // onViewCreated sets the currency to GBP, so amounts use the locale's number style with
    // pounds.
    private var priceFormat =
        NumberFormat.getCurrencyInstance(Locale.getDefault())

    // Together with wasEmpty, records whether the first updateButton call found nothing selected;
    // later calls leave wasEmpty unchanged.
    private var isFirstUpdate = true
    private var wasEmpty = true
    // True when no outbound item ID appears in validCodes, or when the list is null or empty; for
    // example, IDs [A, B] with validCodes [B] give false.
    private fun outboundIsEmpty(): Boolean {
        adapter!!.groups.flattenChildren()
        return outboundItems
            ?.all { item ->
                val itemId = item.id
                itemId !in validCodes
            } != false   // if null -> empty
    }

    private fun inboundIsEmpty(): Boolean {
        adapter!!.groups.flattenChildren()
        return inboundItems
            ?.all { item ->
                val itemId = item.id
                itemId !in validCodes
            } != false   // if null -> empty
    }

    private fun Collection<ExpandableGroup>.flattenChildren(): List<BaseModel> =
        flatMap { group -> group.children }

    // Sums the prices of all options in the "Selected" state
    private fun totalSelectedPrice(groups: List<ExpandableGroup>): Double {
        // Every child must be a CaltaRenChildMenuItem, or the cast throws ClassCastException.
        return groups
            .flatMap { it.children }
            .map { it as CaltaRenChildMenuItem }
            .map { it.caltaRenJourneyInfo }
            .filter { it.state == "Selected" }
            .sumOf { it.price }
    }

    // Must be assigned before submitSelections runs, since that method reads isPicoEnabled from
    // it.
    lateinit var configManager: FeatureFlags
    // Counts as empty only when the selected total is 0.0 and neither direction has an item ID in
    // validCodes; the button then uses the "add" word and is disabled. For example, selected
    // prices 2.50 and 3.00 give 5.5, formatted in pounds and placed with "update" into
    // add_plus_bus_ticket.
    private fun updateButton() {
        val groups = adapter!!.groups
        totalPrice = totalSelectedPrice(groups)
        val selectionsEmpty  = outboundIsEmpty() && inboundIsEmpty()
        val isEmpty = totalPrice == 0.0 && selectionsEmpty

        if (isFirstUpdate) {
            wasEmpty = isEmpty
            isFirstUpdate = false
        }

        // decide button text
        val menuType = if (isEmpty) {
            binding.caltaRenContent.bottomAnchoredButton.btnAction.context.getString(R.string.add)
        } else {
            binding.caltaRenContent.bottomAnchoredButton.btnAction.context.getString(R.string.update)
        }
        val amountStr = priceFormat.format(totalPrice)

        val buttonText = binding.caltaRenContent.bottomAnchoredButton.btnAction.context.getString(
            R.string.add_plus_bus_ticket, menuType, amountStr
        )
        binding.caltaRenContent.bottomAnchoredButton.btnAction
            .apply {
            text = buttonText
            isEnabled = !isEmpty
        }
        // The button is shown after every refresh, even when it is disabled.
        setButtonVisibility(View.VISIBLE)
    }


    private fun setButtonVisibility(visibility: Int) {
        // Toggle visibility of the button
        binding.caltaRenContent.bottomAnchoredButton.btnAction.visibility = visibility
    }

    // Registering this class as the listener routes child checks to onChildChecked.
    private fun setupRecyclerView(context: Context) {
        adapter = CaltaRenAdapter(context)
        binding.caltaRenContent.caltaRenList.layoutManager = LinearLayoutManager(context)
        binding.caltaRenContent.caltaRenList.adapter = adapter
        adapter!!.setListener(this)

    }



    @SuppressLint("SuspiciousIndentation")
    fun submitSelections() {
        val groups = adapter!!.groups
        val items  = groups.flattenChildren()
        if (passengerInfo == null) {
            val selections = CaltaRenHelper.buildSelections(
                items,
                this.outboundItems,
                this.inboundItems,
                configManager.isPicoEnabled()
            )
            // collect selected IDs:
            val selectedIds = CaltaRenHelper
                .collectSelectedIds(items, this.outboundItems, this.inboundItems)
                .also { list -> println("plusbUssize$list") }


            controller.onOptionsSelected(
                selections,
                totalPrice,
                CaltaRenHelper.totalCount,
                selectedIds
            )
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = CaltaRenReservationUpdateBinding.bind(view)
        context = view.context
        setupRecyclerView(context)

        // Must come after setupRecyclerView, because the click handler and later calls dereference
        // the adapter with !!.
        priceFormat.currency = Currency.getInstance("GBP")

        // submission
        binding.caltaRenContent.bottomAnchoredButton.btnAction.setOnClickListener {
            submitSelections()
        }
        val groups = adapter!!.groups
        val items  = groups.flattenChildren()
        // With no "Plus Bus" entry, validCodes is empty, so every item counts as unselected in
        // both emptiness checks.
        val validCodesList = SharedDataStore
            .getData("Plus Bus")?.selectedIds ?: emptyList()
        validCodes = validCodesList

    }
    private var validCodes: List<String> = emptyList()

    // The reference is cleared only when the dialog was showing; a hidden dialog stays referenced.
    override fun hideLoading() {
        progressDialog?.takeIf { it.isShowing }?.apply {
            dismiss()
            progressDialog = null
        }
    }

    override fun showTicketData(
        outbound: ArrayList<CaltaRenExtras>?,
        inbound: ArrayList<CaltaRenExtras>?,
        pending: Boolean,
        passenger: PassengerInfo?
    ) {
        this.passengerInfo = passenger
        this.pendingSelection = pending

        this.outboundItems = outbound
        this.inboundItems = inbound

        val allAdditionalOptions = mutableListOf<CaltaRenExtras>().apply {
            outbound?.let { addAll(it) }
            inbound  ?.let { addAll(it) }
        }

        // Groups are rebuilt only when at least one option exists; otherwise the adapter keeps its
        // previous groups.
        if (allAdditionalOptions.isNotEmpty()) {
            val groups = CaltaRenHelper.buildUpdateGroups(
                this.outboundItems,
                this.inboundItems,
                binding.viewFlipper.context,
            )
            adapter?.groups = groups


            val uniqueTypes = groups.flatMap { group ->
                group.children.map { it.childType }
            }.distinct()

            // The banner appears only when the children carry two or more distinct childType
            // values.
            binding.caltaRenContent.busTypesBanner.visibility =
                if (uniqueTypes.size <= 1) View.GONE else View.VISIBLE
        }



        // Runs after the groups are replaced, so the total reflects the new options.
        updateButton()





        // re-render the adapter
        adapter!!.notifyDataSetChanged()
        binding.swipeRefresh.isEnabled = false
        binding.swipeRefresh.isRefreshing = false
        // Switches to the flipper's third child and turns off pull-to-refresh.
        binding.viewFlipper.displayedChild = 2
    }

    override fun onChildSelected(item: CaltaRenChildMenuItem, position: Int) {
        // Only logs the position; the selection state does not change here.
        Logger.tag("BaseViewHolder").log("onItemClicked:$position")
    }

    // On a check, walks every child with a running index. The index mirrors a flat list in which
    // each group header takes one slot before its children. For example, two groups of two
    // children give the children positions 1, 2, 4 and 5.
    override fun onChildChecked(position: Int, isChecked: Boolean) {
        if (isChecked) {
            adapter?.let { adapter ->
                var index = 0
                adapter.groups.forEach { group ->
                    group.children.forEach { child ->
                        index++
                        child as CaltaRenChildMenuItem
                        val opt = child.caltaRenJourneyInfo

                        // Position 1 clears every option that is not CaltaRen and position 2 clears
                        // every CaltaRen option, so the two kinds stay mutually exclusive.
                        val toUnselect = when (position) {
                            1    -> !opt.isCaltaRen
                            2 -> opt.isCaltaRen
                            else   -> false
                        }
                        // Options already in "None" are skipped, so no change notification is sent
                        // for them.
                        if (toUnselect && opt.state != "None") {
                            opt.state = "None"
                            adapter.notifyItemChanged(index)
                        }
                    }
                    index++
                }
            }
        }

        // Runs for both checks and unchecks, so the total and the button always follow the latest
        // states.
        updateButton()
    }

    companion object
}
