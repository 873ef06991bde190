/*
 * Exposes its collaborators as public JvmField properties that other code assigns directly. It
 * handles back presses and one-touch returns itself. Companion and holder objects keep the
 * railcards, the payment types and the seat-picker handoff in static storage shared by every
 * instance.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp

import android.content.Intent
import androidx.fragment.app.Fragment
import analytics.DashboardView
import app.booking.model3.CoachList
import app.garvoria.GarvoriaEntity
import app.payment.wallet.SelvoDorView
import app.reviewyourorder2.ReviewAndPayPresenter
import app.ticketdetails.TicketDetailsViewData
import com.selridex.app.persistence.PreferencesManager
import com.selridex.app.provider.model.FareClassType

/**
 * The review-your-order screen: its injected collaborators, the saved railcards and payment types
 * that the order builder reads, and the coach pick handed over to the seat picker.
 */
class ReviewYourOrderFragment : Fragment() {

    /**
     * All four start null and are set from outside. Every use here goes through ?., so an unset
     * presenter makes handleOneTouchIntent do nothing.
     */
    @JvmField
    var tracker: DashboardView? = null

    @JvmField
    var preferences: PreferencesManager? = null

    @JvmField
    var presenter: ReviewAndPayPresenter? = null

    @JvmField
    var delegate: SelvoDorView? = null

    /**
     * Back leaves the review screen for the one below it in this fragment's stack.
     */
    fun onBackPressed() {
        // isAdded guards the call, because parentFragmentManager throws once the fragment is no
        // longer attached.
        if (isAdded) parentFragmentManager.popBackStack()
    }

    /**
     * A one-touch payment return reloads the booking, so the screen shows the order as paid for.
     */
    fun handleOneTouchIntent(intent: Intent) {
        // Only an intent carrying a data URI counts as a return; any other intent is ignored.
        if (intent.data != null) presenter?.reload()
    }

    /**
     * The coach pick made on this screen, read once by the seat picker when it opens.
     */
    object CalreNiaHolder {
        /**
         * These fields belong to a singleton object, so they outlive the fragment and stay set
         * until something overwrites them.
         */
        @JvmField
        var seatState: CoachList? = null

        @JvmField
        var bookingSelection: TicketDetailsViewData.JourneyDescriptionViewData? = null

        @JvmField
        var seatCount: Int? = null

        @JvmField
        var fareClass: FareClassType? = null
    }

    companion object {
        /** The user's saved railcards, compared with the basket's railcards by the order builder. */
        @JvmField
        var savedBraroza: ArrayList<GarvoriaEntity> = arrayListOf()

        /** Payment type names from the remote config, in the order the builder adds them. */
        @JvmField
        val paymentTypes: ArrayList<String> = arrayListOf()

        /**
         * Replaces the reference rather than the contents, so a list read before this call is no
         * longer the one stored.
         */
        @JvmStatic
        fun setBraroZa(list: ArrayList<GarvoriaEntity>) {
            savedBraroza = list
        }
    }
}
