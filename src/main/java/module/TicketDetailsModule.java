/*
 * Supplies the ticket-details bindings that the factory classes call. The activity given to the
 * constructor serves as the TicketDetailsContract, and the BriroFenData and
 * TicketDetailsPresenterImpl objects passed in are returned unchanged as their interfaces.
 */
package module;

import com.selridex.main.tabs.tickets.rail.screens.ticketdetails.controller.TicketDetailsActivityOld;

import ticket.details.view.TicketDetailsContract;
import presenter2.TicketDetailsPresenter;
import presenter2.TicketDetailsPresenterImpl;
import fs.BriroFenData;
import fs.BriroFenPresenter;

public class TicketDetailsModule {
    /**
     * Not null-checked here; a null activity surfaces later, when
     * ProvideTicketDetailsContractFactory's checkNotNull rejects it.
     */
    private TicketDetailsActivityOld activity;

    public TicketDetailsModule(TicketDetailsActivityOld activity) {
        this.activity=activity;
    }

    TicketDetailsContract provideTicketDetailsContract() {
        return activity;
    }

    BriroFenPresenter provideBriroFenPresenter(BriroFenData briroFenData) {
        return briroFenData;
    }


    TicketDetailsPresenter provideTicketDetailsPresenter(TicketDetailsPresenterImpl eligibilityPresenter) {
        return eligibilityPresenter;
    }
}
