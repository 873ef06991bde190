/*
 * Shows the ticket selection screen's views and dialogs for SelvoDorController. Errors either swap
 * a ViewFlipper to its error child or open non-cancelable alert dialogs, and showContent switches
 * to the content child. Views are bound by ButterKnife in onViewCreated, which must come before
 * the other calls because every bound field is lateinit. The title and toolbar go either to the
 * activity's support action bar or to the bound Toolbar, depending on flags from the caller. Undo
 * snackbars hand control back to the controller when they close.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.ui

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.firstgreatwestern.R
import com.selridex.app.model.selvodor.TicketService
import com.google.android.material.snackbar.Snackbar
import ticketselectionpresentation.SelvoDorPresentation
import ticketundo.TicketUndoAction
import ticketselectioncontroller.SelvoDorController

class SelvoDorPresentationImpl(activity: Activity, private val controller: SelvoDorController) : SelvoDorPresentation {

    /**
     * The cast happens at construction, so passing an Activity that is not an AppCompatActivity
     * throws immediately.
     */
    private val activity: AppCompatActivity = activity as AppCompatActivity

    @BindView(R.id.selvoDorToolbar)
    lateinit var mToolbar: Toolbar

    @BindView(R.id.errorText)
    lateinit var mErrorText: TextView

    @BindView(R.id.selvoDorCoordinator)
    lateinit var mSelvoDorCoordinator: CoordinatorLayout

    /**
     * Child 0 holds the error text and child 1 the content.
     */
    @BindView(R.id.viewFlipper)
    lateinit var mViewFlipper: ViewFlipper

    override fun setTitle2(title: String, shouldShowCustomTitleBar: Boolean) {
        applyTitle(title, shouldShowCustomTitleBar)
    }

    /**
     * Always shows the generic server error string, whatever errorCode is.
     */
    override fun showServerError(errorCode: Int) {
        mErrorText.text = mErrorText.context.resources.getString(R.string.server_error_generic)
        mViewFlipper.displayedChild = 0
    }

    override fun showGenericError() {
        // Non-cancelable, so the dialog closes only through its OK button; the other alert dialogs
        // below follow the same pattern.
        AlertDialog.Builder(activity)
                .setTitle(R.string.ticket_selection_generic_error_dialog_title)
                .setMessage(R.string.ticket_selection_generic_error_dialog_description)
                .setPositiveButton(R.string.ticket_selection_dialog_positive_button_ok,
                { dialog, which -> dismissGenericErrorDialog(dialog, which) })
                .setCancelable(false)
                .show()
    }

    /**
     * Shows the caller's message text directly; errorCode is not used.
     */
    override fun showErrorMessage(errorCode: Int, errorMessage: String) {
        mErrorText.text = errorMessage
        mViewFlipper.displayedChild = 0
    }

    override fun showSeatReservationError() {
        AlertDialog.Builder(activity)
                .setTitle(R.string.ticket_selection_seat_reservation_failed_dialog_title)
                .setMessage(R.string.ticket_selection_seat_reservation_failed_dialog_description)
                .setPositiveButton(R.string.ticket_selection_dialog_positive_button_ok,
                { dialog, which -> dismissSeatReservationDialog(dialog, which) })
                .setCancelable(false)
                .show()
    }

    override fun showNoDeliveryOptions() {
        AlertDialog.Builder(activity)
                .setTitle(R.string.ticket_selection_no_delivery_options_available_dialog_title)
                .setMessage(R.string.ticket_selection_no_delivery_options_available_dialog_description)
                .setPositiveButton(R.string.ticket_selection_dialog_positive_button_ok,
                { dialog, which -> dismissNoDeliveryDialog(dialog, which) })
                .setCancelable(false)
                .show()
    }

    @Suppress("CheckResult")
    override fun showUndoSnackbar(messageRes: Int, ticketService: TicketService, undoAction: TicketUndoAction) {
        // The callback runs controller.undo on every dismissal, whatever the event value, so
        // timeout, swipe or replacement by another snackbar all trigger it.
        Snackbar.make(mSelvoDorCoordinator, messageRes, Snackbar.LENGTH_SHORT)
                .addCallback(object : Snackbar.Callback() {
                    override fun onDismissed(snackbar: Snackbar, event: Int) {
                        controller.undo(ticketService, undoAction)
                    }
                })
                .show()
    }

    override fun showInvalidPromoCode() {
        AlertDialog.Builder(activity)
                .setTitle(R.string.ticket_selection_invalid_promo_code_dialog_title)
                .setMessage(R.string.ticket_selection_invalid_promo_code_dialog_description)
                .setPositiveButton(R.string.ticket_selection_dialog_positive_button_ok,
                { dialog, which -> dismissInvalidPromoDialog(dialog, which) })
                .setCancelable(false)
                .show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ButterKnife.bind(this, view)
    }

    override fun onToolbarVisibilityChanged(visible: Boolean) {
        applyToolbarVisibility(visible)
    }

    /**
     * Each dismiss helper only closes its own dialog; the button index is ignored.
     */
    private fun dismissNoDeliveryDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun dismissInvalidPromoDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun dismissSeatReservationDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun dismissGenericErrorDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * When the flag is true the title goes to the support action bar, otherwise to the bound
     * toolbar.
     */
    fun applyTitle(title: String, shouldShowCustomTitleBar: Boolean) {
        if (shouldShowCustomTitleBar) {
            activity.supportActionBar?.title = title
        } else {
            mToolbar.setTitle(title)
        }
    }

    fun applyToolbarVisibility(visible: Boolean) {
        if (visible) {
            mToolbar.visibility = View.GONE
        } else {
            // Makes the bound toolbar the activity's action bar and enables its up/home button
            // with a back content description.
            activity.setSupportActionBar(mToolbar)
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            activity.supportActionBar?.setHomeButtonEnabled(true)
            activity.supportActionBar?.setHomeActionContentDescription(
                    activity.getString(R.string.content_description_back))
        }
    }

    companion object

    /**
     * The only method here that selects child 1, moving the flipper off the error view.
     */
    override fun showContent() {
        mViewFlipper.displayedChild = 1
    }

}
