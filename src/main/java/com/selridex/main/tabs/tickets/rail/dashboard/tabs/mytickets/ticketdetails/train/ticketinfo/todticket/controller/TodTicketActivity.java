/*
 * Shows the details of a ticket handed over through the static TicketInfoHolder, and closes at
 * once if none is there. initContent injects both presenters through a subcomponent built from
 * this activity, and onCreate needs them set before it runs its body. Once the layout is inflated,
 * the root view goes to the ticket presenter with the ticket. The journey type then picks which
 * section the type presenter shows.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.todticket.controller;

import android.os.Bundle;

import com.selridex.app.App;
import com.selridex.app.controller.BaseActivity;
import com.selridex.app.model.TodTicketType;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.TodTicket;

import app.ui.binding2.TodTicketInfoBinding;
import tickettype.TicketTypePresenter;
import app.tickets.controller.TicketInfoController;
import todticketinfo.TicketInfoHolder;
import todticketmodule.TodTicketModule;
import app.tickets.todinfo.TodTicketsView;

public class TodTicketActivity extends BaseActivity implements TicketInfoController {

    TodTicketsView todTicketPresenter;

    TicketTypePresenter ticketTypePresenter;

    private TodTicket ticket;
    private TodTicketInfoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing ticket ends the screen before anything is inflated, so neither presenter ever
        // receives a null ticket.
        ticket = TicketInfoHolder.ticket;
        if (ticket == null) {
            finish();
            return;
        }
        binding = TodTicketInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        todTicketPresenter.onViewCreated(binding.getRoot(), savedInstanceState);
        todTicketPresenter.showTodTicket(ticket);

        // The journey type maps to an enum, and each listed case calls its own presenter method; a
        // value matching no case shows no type section.
        switch (TodTicketType.init(ticket.getJourneyType())) {
            case SINGLE:
                ticketTypePresenter.showSingle();
                break;
            case RETURN:
                ticketTypePresenter.showReturn();
                break;
            case SEASON:
                ticketTypePresenter.showSeason();
                break;
            case OPENRETURN:
                ticketTypePresenter.showOpenReturn();
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The ticket is handed over through a static holder; release it once the screen is gone.
        if (isFinishing()) {
            TicketInfoHolder.ticket = null;
        }
    }

    @Override
    protected void initContent() {
        // The module gets this activity, and the subcomponent fills the two package-private
        // presenter fields through the members injector.
        App
                .getInstance()
                .getAppComponent()
                .plus(new TodTicketModule(this))
                .inject(this);
    }

    @Override
    public void close() {
        finish();
    }
}
