/*
 * Drives a one-row counter for reserving bicycle spaces and the button that submits it.
 * populateMenu stores the already-selected count as a baseline in spacesCount and seeds the
 * counter. Each counter change from the adapter calls updateButtonState, which labels the button
 * with the difference from that baseline and disables it when there is none. A tap reads the
 * counter row and, when online, shows a progress dialog and asks the controller to reserve;
 * onReservationResult then closes the dialog and either adds to the basket or shows an error.
 * onViewCreated must run before the other methods, and unbindViews releases the view bindings.
 */
package com.selridex.main.tabs.tickets.rail.screens.vellatia.ui

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import bj.VellaTiaAdapter
import bj.VellaTiaMenuFactory

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.firstgreatwestern.R
import com.selridex.main.tabs.tickets.rail.screens.vellatia.adapter.model.VellaTiaChildMenuItem
import com.selridex.main.tabs.tickets.rail.screens.vellatia.adapter.model.recalculateDescreaseBikeEnabled
import com.selridex.main.tabs.tickets.rail.screens.reserveseats.model.MakeReservationData
import com.selridex.net.models.ErrorItem
import com.selridex.net.models.UserFriendlyException

import cj.VellaTiaAnalytics

import d7.DialogHelper
import app.ticketing.NetworkHelper

import dj.VellaTiaRouter

import gj.VellaTiaPresentation

class VellaTiaPresentationImpl(private val mController: VellaTiaRouter) : VellaTiaPresentation,
    VellaTiaAdapter.SpacesChangeListener, VellaTiaAdapter.ItemClickListener {

    lateinit var networkHelper: NetworkHelper

    lateinit var mVellaTiaAnalytics: VellaTiaAnalytics

    @BindView(R.id.bicycleSpaces)
    lateinit var rvBicycleSpaces: RecyclerView

    @BindView(R.id.btnAction)
    lateinit var mReserveBikeSpace: AppCompatButton

    @BindView(R.id.vellaTiaError)
    lateinit var mVellaTiaError: TextView

    private var unbinder: Unbinder? = null
    private var context: Context? = null
    private var progressDialog: ProgressDialog? = null
    private var adapter: VellaTiaAdapter? = null
    private var spacesCount = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?, context: Context) {
        unbinder = ButterKnife.bind(this, view)
        this.context = context

        setupRecyclerView(context)

        mReserveBikeSpace.text = view.context.getString(R.string.bike_space_reservation_reserve, 1)
    }

    private fun setupRecyclerView(context: Context) {
        adapter = VellaTiaAdapter(context)
        rvBicycleSpaces.layoutManager = LinearLayoutManager(context)
        val divider = DividerItemDecoration(rvBicycleSpaces.context, DividerItemDecoration.VERTICAL)
        rvBicycleSpaces.addItemDecoration(divider)
        rvBicycleSpaces.adapter = adapter
        adapter!!.setListeners(this, this)
    }

    /**
     * The field receives the already-selected count as the baseline, while the spacesCount
     * parameter is the maximum. With nothing selected the counter starts at the maximum: selected
     * 0 and maximum 2 give baseline 0, counter 2 and a reserve-2 button; selected 1 and maximum 2
     * give counter 1 and a disabled button.
     */
    override fun populateMenu(context: Context, selectedSpaceCount: Int, spacesCount: Int) {
        this@VellaTiaPresentationImpl.spacesCount = selectedSpaceCount
        var indexValue = selectedSpaceCount
        if (selectedSpaceCount <= 0) {
            indexValue = spacesCount
        }
        val menu = VellaTiaMenuFactory.create(context)
        // The counter lives in the first child of the first group; any other item type there
        // throws a ClassCastException.
        val vellaTiaChildMenuItem = menu[0].children[0] as VellaTiaChildMenuItem
        vellaTiaChildMenuItem.maxSpacesCount = spacesCount
        vellaTiaChildMenuItem.spacesCount = indexValue
        vellaTiaChildMenuItem.recalculateDescreaseBikeEnabled()
        adapter!!.items = menu
        updateButtonState(indexValue)
    }

    /**
     * Labels the button with the difference from the baseline: baseline 3 and counter 5 give the
     * reserve text with 2, while counter 1 gives the remove text with 2. When counter and baseline
     * are equal the label falls back to reserve 1 and the button is neither enabled nor clickable.
     */
    fun updateButtonState(indexValue: Int) {
        var btnReserveText: String? = null
        if (indexValue > spacesCount) {
            btnReserveText = context?.getString(R.string.bike_space_reservation_reserve, indexValue - spacesCount)
        } else if (indexValue < spacesCount) {
            btnReserveText = context?.getString(R.string.bike_space_reservation_remove, spacesCount - indexValue)
        }

        if (btnReserveText == null) {
            btnReserveText = context?.getString(R.string.bike_space_reservation_reserve, 1)
        }

        mReserveBikeSpace.text = btnReserveText
        mReserveBikeSpace.apply {
            isEnabled = indexValue != spacesCount
            isClickable = indexValue != spacesCount
        }
    }

    override fun onItemCountChanged(vellaTiaChildMenuItem: VellaTiaChildMenuItem, spacesCount: Int) {
    }

    override fun onSpacesChanged(spacesCount: Int) {
        updateButtonState(spacesCount)
    }

    /**
     * Reports the message to analytics, closes any progress dialog and then shows the message in
     * an error dialog.
     */
    override fun showErrorMessage(errorMessage: String) {
        mVellaTiaAnalytics.reportError(errorMessage)
        dismissProgressDialog()
        DialogHelper.showErrorDialog(context, errorMessage)
    }

    /**
     * Cancels and drops any dialog still showing before opening a new one, so only one is on
     * screen.
     */
    fun showProgressDialog() {
        if (progressDialog != null && progressDialog?.isShowing == true) {
            progressDialog?.cancel()
            progressDialog?.dismiss()
            progressDialog = null
        }

        progressDialog = DialogHelper.showProgressDialog(context)
    }

    public override fun dismissProgressDialog() {
        if (progressDialog != null && progressDialog?.isShowing == true) {
            progressDialog?.cancel()
            progressDialog?.dismiss()
            progressDialog = null
        }
    }

    /**
     * After this the bound views must not be touched until onViewCreated binds again.
     */
    public override fun unbindViews() {
        unbinder?.unbind()
        unbinder = null
    }

    /**
     * Only the first error's description is reported, null when the list is null or empty; unlike
     * showErrorMessage, no dialog is shown.
     */
    override fun showUserFriendlyError(errorMessage: UserFriendlyException) {
        val error: ErrorItem? = errorMessage.errors?.firstOrNull()
        mVellaTiaAnalytics.reportError(error?.errorDesc)
        dismissProgressDialog()
    }

    @OnClick(R.id.btnAction)
    @Suppress("unused")
    fun onReserveBikeSpaceClick() {
        // Reads the counter from flat adapter position 1; the cast throws if that row is not a
        // VellaTiaChildMenuItem.
        val menuItem = adapter!!.items[1] as VellaTiaChildMenuItem
        val spacesCount = menuItem.component3()
        // Offline, no progress dialog is opened and the controller shows the network error
        // instead.
        if (networkHelper.isOnline) {
            showProgressDialog()
            mController.reserveSpaces(true, spacesCount, 0)
        } else {
            mController.showNetworkError()
        }
    }

    override fun onReservationResult(makeReservationData: MakeReservationData?) {
        dismissProgressDialog()
        if (makeReservationData != null) {
            val successInfo = makeReservationData.info
            if (successInfo != null) {
                // Only the status "Y" counts as success; any other value shows the failure message
                // from DialogHelper. A null result or info only closes the progress dialog.
                if (successInfo.successStatus == "Y") {
                    val menuItem = adapter!!.items[1] as VellaTiaChildMenuItem
                    dismissProgressDialog()
                    mController.addToBasket(menuItem, adapter!!.parentItems, makeReservationData.basketMessages)
                } else {
                    showErrorMessage(DialogHelper.getFailedCaseMessage(context, successInfo))
                }
            }
        }
    }

    override fun setErrorVisible(isVisible: Boolean) {
        mVellaTiaError.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
