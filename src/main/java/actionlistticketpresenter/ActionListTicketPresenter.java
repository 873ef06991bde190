/*
 * Sits between the screen and a presentation object that it creates for itself. init binds that
 * presentation to the root view and saved state, and showTicket forwards the ticket to it. Because
 * the presenter passes itself as the listener, the presentation's close tap comes back through
 * onCloseClicked, which asks the view to close.
 */
package actionlistticketpresenter;

import android.os.Bundle;
import android.view.View;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.ActionListTicket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.actionlistticket.ui.ActionListTicketPresentationImpl;

import actionlistticketview.ActionListTicketView;
import hh.ActionListTicketListener;
import jh.ActionListTicketPresentation;

/**
 * Binds the action-list ticket's view to the screen, hands it the ticket and closes the screen when
 * the view's close icon is tapped.
 */
public class ActionListTicketPresenter implements ActionListTicketListener {

    private final ActionListTicketView view;
    private final ActionListTicketPresentation presentation;

    public ActionListTicketPresenter(ActionListTicketView view) {
        this.view = view;
        // Handing over this is what routes the close callback back to the presenter; each
        // presenter owns exactly one presentation.
        this.presentation = new ActionListTicketPresentationImpl(this);
    }

    public void init(View root, Bundle savedState) {
        presentation.bind(root, savedState);
    }

    public void showTicket(ActionListTicket ticket) {
        presentation.showTicket(ticket);
    }

    @Override
    public void onCloseClicked() {
        view.close();
    }
}
