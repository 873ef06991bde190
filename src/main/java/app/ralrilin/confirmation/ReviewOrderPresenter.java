/*
 * Declares the presenter contract for the rail order confirmation screen, bound to a
 * ReviewOrderView through BaseFragmentView. It receives ticket selection, payment results, back
 * presses, start and stop, and purchase confirmation. loadConfirmation has a default body that
 * only writes a debug log under the BaseContract tag.
 */
package app.ralrilin.confirmation;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews.BasketTicketView.Item;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model.PaymentMethod;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseResultModel;

import app.styles.BaseFragmentView;

import rail.booking.RetrieveBookingRequest;

import smartcard.SmartcardFragment.SmartcardError;

import itso.ItsoSmartcardViewModel.Result;

import timber.log.Timber;

public interface ReviewOrderPresenter extends BaseFragmentView<ReviewOrderView> {

    /**
     * The parameter names do not match their types: ticketId is a SmartcardError and ticketType is
     * a DirectFulfillmentTicket.
     */
    void onTicketSelected(SmartcardError ticketId, DirectFulfillmentTicket ticketType);

    void onPaymentResult(Result paymentResult);

    void onBackPressed();

    void onStart();

    void onPurchaseConfirmed(RetrieveBookingRequest request, PaymentMethod paymentMethod, Item basketTicketModel, PurchaseResultModel purchaseResultModel, boolean isAddingTicket, String sourceCode, String nonce, boolean onlyPaperTickets);

    void onStop();

    /**
     * Builds the confirmation once the booking is retrieved; a presenter adds its own steps after this.
     */
    default void loadConfirmation() {
        Timber.tag("BaseContract").d("loadConfirmation:");
    }
}
