/*
 * Turns the row callbacks of the review-and-pay list into actions on the owning fragment. Each
 * interface method opens a sheet, dialog or activity through that fragment, passes a journey or
 * service on to its presenter, or returns Unit and does nothing. The listener keeps no state
 * besides the fragment reference, so each call acts on the fragment as it is at that moment. The
 * calls that use requireContext need the fragment to be attached, since requireContext throws
 * otherwise.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.payment_flow

import app.ticketdetails.DiscountCallbacks
import app.ticketdetails.SummaryCallbacks
import app.ticketdetails.TicketDetailsView
import app.ticketdetails.TicketDetailsViewData
import com.selridex.app.model.TicketType
import com.selridex.app.model.selvodor.TicketDetailBreakdown
import com.selridex.app.model.selvodor.TicketService
import com.selridex.app.model.upgrade.UpgradeableFare
import com.selridex.app.provider.model.FareClassType
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.PriceBreakdownBottomSheet
import com.selridex.main.tabs.tickets.rail.screens.ticketdetails.controller.TicketDetailsActivityOld
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketBreakdown
import googlepay.GooglePaySetModel

/**
 * What the review rows drawn on review-and-pay report back: the price summary's breakdown opens its
 * sheet, the Google Pay button opens the Google Pay sheet, a journey or service row goes to the
 * presenter, notices show as the screen's dialog, a ticket's usage opens its type's details. The
 * ticket details' step, tab and upgrade calls and a bought ticket's breakdown (its footer row) have no
 * place on this screen.
 */
internal class ReviewRowsListener(private val fragment: ReviewAndPayCardSelectionSilverFragment) : TicketDetailsView, SummaryCallbacks, DiscountCallbacks {

    override fun onPriceBreakdownClicked(basketBreakdown: BasketBreakdown?) {
        // The breakdown is passed on as given, null included, with "Total to pay" as its only
        // caption. The sheet goes on the fragment's child fragment manager under a fixed tag, so
        // it lives and is restored with this fragment.
        PriceBreakdownBottomSheet.newInstance(basketBreakdown, "", "Total to pay", "")
            .show(fragment.childFragmentManager, "PriceBreakdownBottomSheet")
    }

    override fun onBreakdownClicked(ticketDetailBreakdown: TicketDetailBreakdown?) = Unit

    /** The Google Pay row's button reports its press here: the Google Pay sheet opens under the loader. */
    override fun showProgress() {
        // The loader goes up first so the screen shows as busy while the Google Pay request
        // starts. The request code tags the result the fragment receives back, and each press
        // passes a new default-constructed model.
        fragment.showLoader()
        fragment.loadGooglePay(ReviewAndPayCardSelectionSilverFragment.REQUEST_GOOGLE_PAY, GooglePaySetModel())
    }

    override fun showStepCount(stepCount: Int) = Unit

    override fun setProgress(resource: Int) = Unit

    override fun setSelectedTab(tabIndex: Int) = Unit

    override fun showPicker(journeyDescription: TicketDetailsViewData.JourneyDescriptionViewData) =
        fragment.presenter.showJourney(journeyDescription)

    override fun showUpgradeOptions(
        previousFareClass: FareClassType?,
        heading: String?,
        selectedReservationClassType: TicketType?,
        currentTicketService: UpgradeableFare?,
        selectedUpgradeFare: UpgradeableFare?,
        currentService: TicketService?,
        ticketService: TicketService?
    ) = Unit

    /**
     * The notice is shown with an empty title, so its message carries all the text.
     */
    override fun showNotice(message: String) = fragment.showDialog("", message)

    /** A ticket's usage row (its fare type, price id): "read more" opens the ticket type's details, as on the seats-and-extras step. */
    override fun showDialog2(alertTitle: String, alertDescription: String) =
        TicketDetailsActivityOld.start(fragment.requireContext(), alertTitle, null, "", null, null)

    override fun showTicketService(ticketService: TicketService) = fragment.presenter.showService(ticketService)
}
