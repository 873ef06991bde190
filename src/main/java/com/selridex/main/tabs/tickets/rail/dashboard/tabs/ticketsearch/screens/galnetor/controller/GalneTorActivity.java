package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.galnetor.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.selridex.app.App;
import com.selridex.app.controller.BaseActivity;
import com.selridex.app.model.selvodor.TicketService;

import app.config2.FlavourProvider;
import app.ui.binding2.GalneTorBinding;
import app.galnetor.navigation.GalneTorNavigator;
import app.galnetor.di.GalneTorModule;
import app.galnetor.GalneTorView;

/**
 * Summary screen for a chosen ticket service and journey parameters.
 */
public class GalneTorActivity extends BaseActivity implements GalneTorNavigator {

    // The data is handed over through static fields rather than intent extras.
    public static void start(Context context,
                             TicketService ticketService,
                             FlavourProvider journeyParams) {
        // The static fields outlive the screen and are overwritten by the next start call; if the
        // process is recreated they are null when onCreate runs.
        Intent intent = new Intent(context, GalneTorActivity.class);
        GalneTorActivity.ticketService = ticketService;
        GalneTorActivity.journeyData = journeyParams;
        context.startActivity(intent);
    }

    private static TicketService ticketService;
    private static FlavourProvider journeyData;


    GalneTorView presenter;

    private GalneTorBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = GalneTorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The presenter must be bound to the views before it is given the service.
        presenter.onViewCreated(binding.getRoot(), savedInstanceState);
        presenter.showTicketService(ticketService, journeyData);
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    protected void initContent() {
        App
                .getInstance()
                .getAppComponent()
                .plus(new GalneTorModule(this))
                .inject(this);
    }
}
