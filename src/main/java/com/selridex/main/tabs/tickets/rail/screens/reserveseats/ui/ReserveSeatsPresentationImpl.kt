/*
 * Runs a seat reservation screen. onViewCreated binds the views, restores any saved selections and
 * the return flag, and fills the RecyclerView adapter with those selections or with default menu
 * items. The adapter's listener callback toggles the confirm button. Confirming extracts seat ids
 * and asks the controller for a reservation behind a progress dialog. The controller answers
 * through onReservationResult, which either confirms the selection or shows an alert whose
 * dismissal notifies the controller.
 */
package com.selridex.main.tabs.tickets.rail.screens.reserveseats.ui

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import cl.ReserveSeatsView
import com.firstgreatwestern.R
import com.selridex.main.tabs.tickets.rail.screens.reserveseats.model.MakeReservationData
import d7.DialogHelper
import app.ticketing.NetworkHelper
import app.config2.FlavourProvider
import javax.inject.Inject
import ui.list.ExpandableGroup
import o6.SeatIdsExtractor
import wk.SeatMenuFactory
import wk.SeatsAndExtrasAdapter
import yk.SeatReservationAnalytics
import zk.ReserveSeatsController

class ReserveSeatsPresentationImpl(private val mController: ReserveSeatsController) : ReserveSeatsView,
    SeatsAndExtrasAdapter.Listener {

    @BindView(R.id.rvSeatsAndExtras)
    lateinit var rvSeatsAndExtras: RecyclerView

    @BindView(R.id.btnAction)
    lateinit var btnAction: AppCompatButton

    @BindView(R.id.toolbar)
    lateinit var mSeatReservationToolbar: Toolbar

    /**
     * The injected fields must be set before onViewCreated, because it calls the analytics right
     * away and showSeatList reads flavourProvider.
     */
    @Inject
    lateinit var networkHelper: NetworkHelper

    @Inject
    lateinit var mSeatReservationAnalytics: SeatReservationAnalytics

    @Inject
    lateinit var flavourProvider: FlavourProvider

    private var unbinder: Unbinder? = null
    private var context: Context? = null
    private var adapter: SeatsAndExtrasAdapter? = null
    /**
     * Holds at most one dialog; showProgress replaces it and hideProgress sets it back to null.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Set by showError and not reset anywhere in this class; hasErrorShown reports it.
     */
    private var errorShown = false
    /**
     * Passed to makeReservation; it stays false unless the saved bundle supplied "is_return".
     */
    private var isReturn = false

    override fun hasErrorShown(): Boolean {
        return errorShown
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        mSeatReservationAnalytics.trackScreenView()

        unbinder = ButterKnife.bind(this, view)

        mSeatReservationToolbar.setTitle(R.string.seats_and_extras_seat_reservation_title)
        mSeatReservationToolbar.setNavigationIcon(R.drawable.ic_close)

        btnAction.setText(R.string.confirm_selection)
        context = view.context

        var items: List<ExpandableGroup>? = null

        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("selections")) {
                // The cast is unchecked, so a wrong type stored under "selections" would only fail
                // later in the adapter.
                items =
                    savedInstanceState.getSerializable("selections") as List<ExpandableGroup>?
            }
            if (savedInstanceState.containsKey("is_return")) {
                isReturn = savedInstanceState.getBoolean("is_return")
            }
        }

        // The adapter has to exist before showSeatList puts items on it.
        setupRecyclerView(context)
        showSeatList(items)
    }

    private fun showProgress(@StringRes messageRes: Int) {

        // An open dialog is closed before a new one is created, so only the latest dialog stays
        // referenced.
        if (progressDialog?.isShowing == true) {
            progressDialog?.cancel()
            progressDialog?.dismiss()
        }

        progressDialog = DialogHelper.createProgressDialog(context, messageRes)
    }

    override fun hideProgress() {

        if (progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
        }

        progressDialog = null
    }

    /**
     * Closes any progress dialog and shows a toast; unlike showError it leaves errorShown
     * unchanged and opens no alert.
     */
    override fun showUnknownError() {
        hideProgress()
        val reasonTxt = context?.resources?.getString(R.string.unknown_error)
        Toast.makeText(context, reasonTxt, Toast.LENGTH_SHORT).show()
    }


    /**
     * The error is tracked and flagged first, then the progress dialog is closed before the alert
     * appears.
     */
    private fun showError(message: String) {
        mSeatReservationAnalytics.trackError(message)
        errorShown = true
        hideProgress()
        showAlertDialog(context, message, mController)
    }

    private fun setButtonEnabled(enabled: Boolean) {
        btnAction.isEnabled = enabled
        btnAction.isClickable = enabled
    }

    /**
     * Called through SeatsAndExtrasAdapter.Listener and passed straight to the confirm button.
     */
    override fun onButtonStateChanged(enabled: Boolean) {
        setButtonEnabled(enabled)
    }

    private fun setupRecyclerView(context: Context?) {
        adapter = SeatsAndExtrasAdapter(context)
        rvSeatsAndExtras.layoutManager = LinearLayoutManager(context)
        rvSeatsAndExtras.addItemDecoration(
            DividerItemDecoration(
                rvSeatsAndExtras.context,
                DividerItemDecoration.VERTICAL
            )
        )
        rvSeatsAndExtras.adapter = adapter
        adapter?.setListener(this)
        rvSeatsAndExtras.isFocusable = false
    }

    @OnClick(R.id.btnAction)
    fun onConfirmSelectionClicked() {

        if (networkHelper.isNetworkAvailable) {
            showProgress(R.string.applying_seat_reservation_options)
            // The `!!` relies on setupRecyclerView having run. The reservation is always sent with
            // autoSelect true, smsPdfOption false and both indices 0.
            val selectedIds = SeatIdsExtractor.extractSeatIds(adapter!!.selectedItems, 0)
            mController.makeReservation(
                selectedIds,
                autoSelect = true,
                isReturn = isReturn,
                smsPdfOption = false,
                stationKeyIndex = 0,
                departureIndex = 0
            )
        } else {
            // No progress dialog is shown in this branch; the controller handles the offline case.
            mController.showNoNetwork()
        }
    }


    override fun onReservationResult(data: MakeReservationData?) {

        data?.let {

            val info = data.info

            info?.let {

                // Only the exact string "Y" counts as success. When data or info is null, this
                // method does nothing.
                val success = info.successStatus == "Y"

                if (success) {
                    mController.onSeatsConfirmed(adapter!!.selectedItems)
                } else {
                    showError(DialogHelper.getErrorMessage(context, info))
                }
            }
        }
    }

    /**
     * Nothing is shown when context is null. The OK button dismisses the alert and then calls
     * onErrorDismissed.
     */
    private fun showAlertDialog(context: Context?, message: String, controller: ReserveSeatsController?) {
        context?.let {
            val builder = AlertDialog.Builder(context)
                .create()
            builder.setTitle(context.getString(R.string.attention))
            builder.setMessage(message)
            builder.setButton(
                AlertDialog.BUTTON_NEUTRAL,
                context.getString(R.string.seat_picker_ok)
            ) { di, _ ->
                di.dismiss()
                controller?.onErrorDismissed()
            }
            builder.show()
        }
    }

    override fun onDestroyView() {
        // The `!!` requires onViewCreated to have bound the views first.
        unbinder!!.unbind()
    }

    fun showSeatList(seats: List<ExpandableGroup>?) {

        when {
            // A null or empty list loads the factory defaults and sets the button from
            // isSelectionValid. A restored list disables the button until the adapter reports a
            // new state.
            seats.isNullOrEmpty() -> {

                context?.let {
                    val prePopulateMenuItems = SeatMenuFactory.getPrePopulateMenuItems(it, flavourProvider)
                    adapter?.setItems(prePopulateMenuItems)
                    val selectionValid = adapter!!.isSelectionValid()
                    setButtonEnabled(selectionValid)
                }

            }
            else -> {
                adapter?.setItems(seats)
                setButtonEnabled(false)
            }
        }

        // Refreshes the whole list after either branch has replaced the adapter's items.
        adapter?.notifyDataSetChanged()
    }

}
