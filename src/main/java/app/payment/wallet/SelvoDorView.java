/*
 * Declares the operations a view must offer so a caller can push ticket-selection state into it:
 * progress and loading flags, chosen services and fares, summaries, basket and extras results, and
 * several error paths. It adds these to SelvoDorCallback. Every method returns void, so data flows
 * one way, from the caller into the view.
 */
package app.payment.wallet;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.DialogFragment;

import com.selridex.app.model.selvodor.DoubleSingleFare;
import com.selridex.app.model.selvodor.Fare;
import com.selridex.app.model.selvodor.TicketService;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.DeleteBasketResultModel;
import com.selridex.main.tabs.tickets.rail.selvodor.net.model.SelvoDorResult;
import com.selridex.net.models.FGErrorCode;
import com.selridex.net.models.UserFriendlyException;

import app.booking.model3.EmptyBackendData;
import app.booking.model3.JourneyExtrasResponse;
import app.journey.direction.JourneyDirection;
import selectservice.SelectServiceType;
import selvodor.SelvoDorCallback;

public interface SelvoDorView extends SelvoDorCallback {
    /**
     * Error reporting is split: this method and the fare, general and travelcard variants take a
     * raw Throwable, while showUserFriendlyError and showErrorCode take errors that are already
     * typed.
     */
    void showBasketError(Throwable throwable);

    void hideProgress();

    void showOrderSummary();

    /**
     * The SelectServiceType passed to most methods here says which selection the shown data
     * belongs to.
     */
    void showTicketService(TicketService outboundTicketService, SelectServiceType type);

    void showDoubleSingleFare(DoubleSingleFare selectedFare, SelectServiceType type);

    void showFare(Fare selectedFare, SelectServiceType type);

    /**
     * Takes a SelectServiceType with the flag, so a caller can set it separately for each
     * selection type; setSelected follows the same pattern.
     */
    void setReturnEnabled(SelectServiceType selectServiceType, boolean acceptTicket);

    void showBookingSummary(SelectServiceType type, TicketService selectedOutboundTicketService, TicketService selectedInboundTicketService, Fare fare, JourneyDirection journeyDirection);

    void setLoading(boolean value);

    void showValidation(EmptyBackendData emptyBackendData);

    void showTicketDetails(TicketService ticketService, SelectServiceType type);

    void setSelected(SelectServiceType selectServiceType, boolean isSelected);

    void showFragmentDialog(DialogFragment fragmentDialog);

    void showUserFriendlyError(UserFriendlyException userFriendlyException);

    void showNoResults();

    void showMessage(String message);

    void showErrorCode(FGErrorCode fgErrorCode);

    void showFareError(Throwable throwable);

    void showGeneralError(Throwable throwable);

    void showTravelcardError(Throwable throwable);

    void addFragment(Fragment fragment);

    void showSuccess(JourneyExtrasResponse response);

    void showSelectionResult(SelvoDorResult selvoDorResult);

    void showTicketSummary(TicketService selectedOutboundTicketService, SelectServiceType type);

    void openFragment(Fragment fragment);

    void onBasketDeleted(DeleteBasketResultModel result);

}
