/*
 * Holds the action-list ticket activity and builds a presenter around it on each providePresenter
 * call. The activity is passed where the presenter expects an ActionListTicketView, so the
 * activity is the view the presenter closes.
 */
package actionlistticketmodule;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.actionlistticket.controller.ActionListTicketActivity;

import actionlistticketpresenter.ActionListTicketPresenter;

/**
 * Provides the action-list ticket screen's presenter, closing that screen.
 */
public class ActionListTicketModule {
    private final ActionListTicketActivity activity;

    public ActionListTicketModule(ActionListTicketActivity activity) {
        this.activity = activity;
    }

    public ActionListTicketPresenter providePresenter() {
        // Each call returns a new presenter; this module keeps no reference to it.
        return new ActionListTicketPresenter(activity);
    }
}
