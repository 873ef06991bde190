package app.reviewyourorder;

import com.selridex.app.model.TicketType;
import com.selridex.app.model.selvodor.OriginalSearch;
import com.selridex.app.model.selvodor.TicketService;
import com.selridex.app.model.upgrade.UpgradeableFare;
import com.selridex.app.provider.model.FareClassType;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket;

import app.styles.BaseFragmentView;

/**
 * Presenter for the tickets list, bound to a MyTicketsView.
 */
public interface MyTicketsPresenter extends BaseFragmentView<MyTicketsView> {
    void loadTickets();

    void refreshTickets();

    void showHelp();
  
    void trackEvent(String arg);

    void dismissScreen();

    void selectService(TicketService arg);

    void clearSelection();

    /**
     * count is boxed, so a null count can be passed.
     */
    void selectTicketCount(String departStationCode, Integer count);

    void openTicketDetails(UnifiedTicket ticket);

    void cancelTicket(UnifiedTicket ticket);

    void showRouteDetails(String departStationCode, String arriveStationCode);

    void openRefundFlow();

    /**
     * Takes both the current and the target fare and service, so one call describes a whole
     * upgrade.
     */
    void upgradeTicket(FareClassType fromType, String id, TicketType fromValidity, UpgradeableFare fromFare, UpgradeableFare toFare, TicketService fromService, TicketService toService);
  
    /**
     * Passing the OriginalSearch lets the results be tied back to the search that produced them.
     */
    void applySearch(String query, String source, OriginalSearch search);

    void showEmptyState();

}
