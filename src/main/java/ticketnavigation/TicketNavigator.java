/*
 * Requires the wrapped activity to implement BottomBarNavigator. openTicketSearch casts it,
 * throwing ClassCastException otherwise, and then calls showTickets with true.
 */
package ticketnavigation;

import android.app.Activity;

import bottombarnavigation.BottomBarNavigator;

/**
 * Opens the tickets tab of the bottom bar host; the ticket search there reads the journey that the
 * caller stored under "train_ticket_cta_data".
 */
public class TicketNavigator {

    private final Activity activity;

    public TicketNavigator(Activity activity) {
        this.activity = activity;
    }

    public void openTicketSearch() {
        ((BottomBarNavigator) activity).showTickets(true);
    }
}
