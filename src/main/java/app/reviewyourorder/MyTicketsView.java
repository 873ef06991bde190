package app.reviewyourorder;

import com.selridex.app.model.TicketType;
import com.selridex.app.model.selvodor.OriginalSearch;
import com.selridex.app.model.selvodor.TicketService;
import com.selridex.app.model.upgrade.UpgradeableFare;
import com.selridex.app.provider.model.FareClassType;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket;

import java.util.List;

import app.styles.BaseView;

import app.cydevex.WelviDexResult;

import app.ticketdetails.TicketDetailsViewData;

import app.ticketdetails.footer.ButtonState;

/**
 * Rendering contract for the tickets list.
 */
public interface MyTicketsView extends BaseView {
    void showRedirect(String arg, String arg1);

    void showCancelDialog();

    void setRefreshing(boolean bool);

    void startWebsite(String arg);

    void setEmptyVisible(boolean arg);

    void showRefundResult(String arg, String arg1);

    /**
     * Opens the in-app refund flow for one trip of a booking; its result comes back to the screen.
     */
    void openRefundFlow(String bookingReference, Integer tripId, String ticketId, boolean isRefundable);

    void showPaymentMethod(WelviDexResult result);

    /**
     * Shows a ticket together with an int position; the range of that position is not checked
     * here.
     */
    void showTicketAt(UnifiedTicket ticket, int position);

    void showTicketActions(UnifiedTicket ticket);

    void showServiceDetails(TicketService arg);

    void showConfirmationDialog(String arg, String arg1, String arg2);

    /**
     * Gets the results and the search that produced them, matching MyTicketsPresenter.onRedirectClicked.
     */
    void showSearchResults(List<? extends TicketDetailsViewData> list, OriginalSearch search);
  
    void showTicketStatus(ButtonState arg, UnifiedTicket ticket);

    void showTitledMessage(String arg, String arg1);

    void showMessage(String arg);

    /**
     * Carries the same seven values as MyTicketsPresenter.onUpgradeOptionsClicked, in the same order, so the
     * presenter can pass them straight through.
     */
    void showUpgradeOptions2(FareClassType fromType, String ticketId, TicketType fromValidity, UpgradeableFare fromFare, UpgradeableFare toFare, TicketService fromService, TicketService toService);
}
