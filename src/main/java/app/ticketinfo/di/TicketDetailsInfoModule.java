/*
 * Binds the ticket-details info screen's types. The activity given at construction serves as both
 * the Context and the TicketInfoCallback, and the two presenter methods return their argument as
 * its interface type.
 */
package app.ticketinfo.di;

import android.content.Context;

import app.ticketinfo.TicketInfoCallback;
import app.ticketinfo.presenter.TicketDetailsInfoPresenter;
import app.ticketinfo.presenter.TicketDetailsInfoPresenterImpl;
import app.ticketinfo2.TicketDetailsPresenter;
import app.ticketinfo2.TicketDetailsView;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.controller.TicketDetailsInfoActivity;

public class TicketDetailsInfoModule {

    private TicketDetailsInfoActivity activity;

    public TicketDetailsInfoModule(TicketDetailsInfoActivity activity) {
        this.activity = activity;
    }

    TicketDetailsInfoPresenter providePresenter(TicketDetailsInfoPresenterImpl presenter) {
        return presenter;
    }

    protected Context provideContext() {
        return activity;
    }

    /**
     * The argument comes back unchanged, so the TicketDetailsView is the same object as the
     * TicketDetailsPresenter supplied.
     */
    TicketDetailsView provideRouter(TicketDetailsPresenter router) {
        return router;
    }

    TicketInfoCallback provideNavigation() {
        return activity;
    }

}
