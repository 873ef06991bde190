/*
 * Both provisions come from the one activity passed in. The activity is returned itself as the
 * TicketInfoController, so it must implement that interface, and it hosts the views that the
 * ticket type presenter fills.
 */
package todticketmodule;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.todticket.controller.TodTicketActivity;

import app.tickets.controller.TicketInfoController;
import tickettype.TicketTypePresenter;

/**
 * Provides the TOD ticket screen as the info view's controller, and its ticket type presenter.
 */
public class TodTicketModule {
    private final TodTicketActivity activity;

    public TodTicketModule(TodTicketActivity activity) {
        this.activity = activity;
    }

    public TicketInfoController provideController() {
        return activity;
    }

    public TicketTypePresenter provideTicketTypePresenter() {
        // Each call creates a new presenter over the same activity.
        return new TicketTypePresenter(activity);
    }
}
