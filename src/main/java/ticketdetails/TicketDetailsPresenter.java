/*
 * Reports which ticket type the user chose by mapping it to an analytics action name and sending
 * that action to the tracker.
 */
package ticketdetails;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket;

import analytics.AnalyticsTracker;
import app.analytics.ActionEvent;

public class TicketDetailsPresenter implements TicketTypeListener {

    private AnalyticsTracker navigator;

    public TicketDetailsPresenter(AnalyticsTracker navigator) {
        this.navigator = navigator;
    }

    @Override
    public void onTicketTypeSelected(Ticket.TicketType ticketType) {
        ActionEvent action;
        // The switch runs on the value returned by Ticket.TicketType.init, not on the argument
        // itself.
        switch (Ticket.TicketType.init(ticketType)) {
            case ADVANCE:
                action = ActionEvent.builder().name("M_tickets_rail_advance_ticket_details").build();
                break;
            case SEASON:
                action = ActionEvent.builder().name("M_tickets_rail_season_ticket_details").build();
                break;
            case FLEXIBLE:
                action = ActionEvent.builder().name("M_tickets_rail_flexible_ticket_details").build();
                break;
            // Any other value sends the same action name as FLEXIBLE.
            default:
                action = ActionEvent.builder().name("M_tickets_rail_flexible_ticket_details").build();
        }
        navigator.track(action);
    }
}
