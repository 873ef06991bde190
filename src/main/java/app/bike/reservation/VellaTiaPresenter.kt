/*
 * Drives a bike-space reservation screen. setupView binds the layout, attaches a VellaTiaAdapter
 * to the RecyclerView and wires the bottom button to reserve. openPaymentPage must come after
 * setupView, since it uses binding and adapter!!; it caps the requested count at maxSpaces, stores
 * it in the first child item and hands the groups to the adapter. Count changes come back from the
 * adapter through onSpacesCountChanged to updateSpacesLabel, which rewrites the button label, the
 * error text and the button state against the stored maxSpaces. reserve reads the count back from
 * the adapter and passes it to the controller only when networkHelper reports a connection.
 */
package app.bike.reservation

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.VellaTiaAnalytics
import app.bike.VellaTiaController
import app.vellatia.ui.VellaTiaAdapter
import app.vellatia.ui.VellaTiaItems
import app.ticketing.NetworkHelper
import app.ui.binding2.VellaTiaUpdateBinding
import com.firstgreatwestern.R
import com.selridex.main.tabs.tickets.rail.screens.vellatia.adapter.model.VellaTiaChildMenuItem
import com.selridex.main.tabs.tickets.rail.screens.vellatia.adapter.model.recalculateDescreaseBikeEnabled

class VellaTiaPresenter(private val mController: VellaTiaController) : PaymentScreenListener,
        VellaTiaAdapter.ItemClickListener,
        VellaTiaAdapter.SpacesCountListener {

    /**
     * Must be assigned from outside before the reserve button is tapped, because reserve calls it;
     * it is lateinit and nothing here sets it.
     */
    lateinit var networkHelper: NetworkHelper
    lateinit var vellaTiaHelper: VellaTiaAnalytics

    /**
     * Assigned in setupView, so calling onIncreaseLimitChanged or updateSpacesLabel before setup
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: VellaTiaUpdateBinding
    private var context: Context? = null
    private var adapter: VellaTiaAdapter? = null
    private var progressDialog: ProgressDialog? = null
    /**
     * Stays 0 until openPaymentPage stores the real limit, and every comparison in
     * updateSpacesLabel uses it.
     */
    private var maxSpaces: Int = 0

    override fun setupView(view: View, savedInstanceState: Bundle?, context: Context) {
        binding = VellaTiaUpdateBinding.bind(view)
        this.context = context

        setupRecycler(context)
        // Starts with a count of 1 before any data arrives; openPaymentPage replaces this through
        // updateSpacesLabel.
        binding.viewBottomAnchoredButton.btnAction.text = view.context.getString(R.string.bike_space_reservation_reserve, 1)
        binding.viewBottomAnchoredButton.btnAction.setOnClickListener { reserve() }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = setupView(view, savedInstanceState, view.context)

    override fun onIncreaseLimitChanged(visible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden error takes no space; the error's text is set
        // separately in updateSpacesLabel.
        binding.vellaTiaError.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun reserve() {
        // Reads the selected count from flat item 1, which this code takes to be the child row
        // under the first group; it depends on the order that VellaTiaItems.createItems
        // returns.
        val item: VellaTiaChildMenuItem = adapter!!.getFlatItems()[1] as VellaTiaChildMenuItem
        // Takes the third component of the child item as the chosen number of spaces.
        val selectedSpaces = item.component3()
        if (networkHelper.isNetworkAvailable()) {
            // Only the space count varies; the first and third arguments are always true and 0.
            mController.onBikeSelectionConfirmed(true, selectedSpaces, 0)
        } else {
            mController.showNoNetworkError()
        }
    }

    private fun setupRecycler(context: Context) {
        val adapter = VellaTiaAdapter(context)
        this.adapter = adapter

        binding.bicycleSpaces.layoutManager = LinearLayoutManager(context)
        val dividerItemDecoration = DividerItemDecoration(
                binding.bicycleSpaces.context,
                DividerItemDecoration.VERTICAL)
        binding.bicycleSpaces.addItemDecoration(dividerItemDecoration)

        binding.bicycleSpaces.adapter = adapter
        // Registers the presenter itself as both listeners, so adapter clicks and count changes
        // land in onItemClick and onSpacesCountChanged.
        adapter.setListeners(itemListener = this, countListener = this)
    }

    override fun openPaymentPage(context: Context, maxSpaces: Int, spaces: Int) {
        this.maxSpaces = maxSpaces
        // Takes the smaller of the two values: with spaces 5 and maxSpaces 3 the count is 3, and
        // with spaces 2 and maxSpaces 3 it is 2.
        val selectedSpacesCount = if (spaces > maxSpaces) maxSpaces else spaces

        val reservationItems = VellaTiaItems.createItems(context)

        // Both branches store the same capped value, so the child's upper limit equals its
        // starting count; with spaces 2 and maxSpaces 3 the stepper cannot go above 2.
        if (spaces > maxSpaces) {
            (reservationItems[0].children.get(0) as VellaTiaChildMenuItem).maxSpacesCount = maxSpaces
        } else {
            (reservationItems[0].children.get(0) as VellaTiaChildMenuItem).maxSpacesCount = spaces
        }
        (reservationItems[0].children.get(0) as VellaTiaChildMenuItem).spacesCount = selectedSpacesCount

        (reservationItems[0].children.get(0) as VellaTiaChildMenuItem).recalculateDescreaseBikeEnabled()

        // Needs setupRecycler to have run first, or the !! throws.
        adapter!!.setGroups(reservationItems)

        // The count is already capped, so the button starts enabled.
        updateSpacesLabel(selectedSpacesCount)
    }

    @SuppressLint("SetTextI18n")
    fun updateSpacesLabel(selectedSpacesCount: Int) {
        // With maxSpaces 3, a count of 5 formats the label with 2 (the excess), a count of 2 with
        // 2, and a count of 3 with 3.
        val reservationText = when {
            selectedSpacesCount > maxSpaces -> context?.getString(R.string.bike_space_reservation_reserve, selectedSpacesCount-maxSpaces)
            selectedSpacesCount < maxSpaces -> context?.getString(R.string.bike_space_reservation_reserve, selectedSpacesCount)
            selectedSpacesCount == maxSpaces -> context?.getString(R.string.bike_space_reservation_reserve, selectedSpacesCount)
            else -> null
        }
        binding.viewBottomAnchoredButton.btnAction.text = reservationText ?: context?.getString(R.string.bike_space_reservation_reserve, 1)

        when {
            // Above and below the limit the error shows the same literal sentence; only an exact
            // match uses the max-reached resource string.
            selectedSpacesCount > maxSpaces -> binding.vellaTiaError.text = "Only $maxSpaces bike spaces are available at this time."
            selectedSpacesCount < maxSpaces -> binding.vellaTiaError.text = "Only $maxSpaces bike spaces are available at this time."
            maxSpaces == selectedSpacesCount -> binding.vellaTiaError.text = context?.getString(R.string.bike_space_reservation_count_max_reached)
        }
        // With maxSpaces 3, a count of 4 disables the button and makes it unclickable, while 3 or
        // fewer enables both.
        binding.viewBottomAnchoredButton.btnAction.isEnabled = selectedSpacesCount <= maxSpaces
        binding.viewBottomAnchoredButton.btnAction.isClickable = selectedSpacesCount <= maxSpaces
    }

    override fun dismiss() {
        // The dialog is cancelled and the field cleared only while it is showing; a dialog that is
        // not showing stays in the field.
        progressDialog?.let {
            if (it.isShowing) {
                it.cancel()
                it.dismiss()
                progressDialog = null
            }
        }
    }

    override fun onItemClick(groupItem: VellaTiaChildMenuItem, vellaTiaCount: Int) {
    }

    override fun onSpacesCountChanged(vellaTiaCount: Int) {
        // Each count change from the adapter reruns the whole label, error and button update.
        updateSpacesLabel(vellaTiaCount)
    }

}
