/*
 * Lists the events the tickets screen sends to its presenter: refresh and load requests, link and
 * claim clicks, refund and upgrade choices, redirects, and callbacks once a ticket has loaded. It
 * extends BaseFragmentView typed with MyTicketsView, and TicketDetailsActivity_MembersInjector
 * places an instance of it in the activity's presenter field.
 */
package app.reviewyourorder;

import com.selridex.app.model.TicketType;
import com.selridex.app.model.selvodor.OriginalSearch;
import com.selridex.app.model.selvodor.TicketService;
import com.selridex.app.model.upgrade.UpgradeableFare;
import com.selridex.app.provider.model.FareClassType;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket;

import app.styles.BaseFragmentView;

public interface MyTicketsPresenter extends BaseFragmentView<MyTicketsView> {
    void onRefreshTicketClicked();

    void onLoadTicketClicked();

    void onWelviDexWebsiteClicked();
  
    void onReadMoreClicked(String readMoreLink);

    void onCreateWelviDexClaimClicked();

    void onServiceClicked(TicketService arg);

    void invalidateWelviDexActionsCache();

    /**
     * tripId is boxed, so a null trip id can be passed.
     */
    void onRefundClicked(String orderId, Integer tripId);

    void showTicketDetails(UnifiedTicket ticket);

    void onTicketLoaded(UnifiedTicket ticket);

    void initArgsWl(String bookingReference, String uniqueId);

    void onTicketActionsClicked();

    /**
     * The seven values describe one upgrade: the source fare class, the ticket id, the source
     * validity, and a from/to pair each of fares and services.
     */
    void onUpgradeOptionsClicked(FareClassType fromType, String id, TicketType fromValidity, UpgradeableFare fromFare, UpgradeableFare toFare, TicketService fromService, TicketService toService);
  
    void onRedirectClicked(String orderId, String purchasedChannel, OriginalSearch originalSearch);

    void onItsoTicketLoaded();

}
