/*
 * Declares what the rail order confirmation screen must display when its presenter asks. This
 * covers booking results, errors given either as text or as a UserFriendlyException, messages and
 * dialogs, progress and refresh state, ticket and journey details, and the payment outcome.
 * getEmail is the only member that returns data to the caller instead of displaying something.
 */
package app.ralrilin.confirmation;

import com.selridex.net.models.UserFriendlyException;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket;

import app.smartcard.UiState;
import app.styles.BaseView;

import rail.booking.BasketResult;

public interface ReviewOrderView extends BaseView {

    void retrieveBookingResponse(BasketResult response);

    void showError(String message);

    void showError(UserFriendlyException error);

    void showMessage(String title, CharSequence message, boolean refreshCustomerOrder);

    void hideProgress();

    void setRefreshing(boolean isRefreshing);

    void showTicket(DirectFulfillmentTicket ticket);

    void showJourney(String status, UiState uiState);

    void showBookingDialog(String title, String message, String buttonText, CharSequence warning);

    void showPaymentResult(String confirmSwipe, String status);

    void openTicket(String bookingReference);

    String getEmail();

    void showTicketDetails(String originShort, String originLong, String destinationShort,
                           String destinationLong, String ticketType, String numberOfTickets,
                           String pricingModel, boolean isOpenReturn, boolean isReturn,
                           boolean isMixedTicketTypes);
}
