/*
 * Shows the ticket held in the static ActionListTicketHolder.view slot through an injected
 * presenter, which can end the screen by calling close(). onCreate reads the slot, and onStop
 * clears it only when the activity is finishing.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.actionlistticket.controller;

import android.os.Bundle;

import com.selridex.app.App;
import com.selridex.app.controller.BaseActivity;
import app.ui.binding2.ActionListTicketBinding;
import actionlistticketmodule.ActionListTicketModule;
import actionlistticketpresenter.ActionListTicketPresenter;
import actionlistticketview.ActionListTicketView;
import actionlistticketview.ActionListTicketHolder;

public class ActionListTicketActivity extends BaseActivity implements ActionListTicketView {

    ActionListTicketPresenter presenter;

    private ActionListTicketBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActionListTicketBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        presenter.init(binding.getRoot(), savedInstanceState);
        presenter.showTicket(ActionListTicketHolder.view);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The slot is cleared only on a real finish. This keeps the ticket available when the
        // activity is merely stopped or is recreated after a configuration change.
        if(isFinishing()){
            ActionListTicketHolder.view = null;
        }
    }

    @Override
    protected void initContent() {
        App.getInstance().getAppComponent().actionListTicketComponent(new ActionListTicketModule(this)).inject(this);
    }



    @Override
    public void close() {
        finish();
    }
}
