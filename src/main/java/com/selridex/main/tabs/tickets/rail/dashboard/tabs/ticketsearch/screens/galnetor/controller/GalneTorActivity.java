/*
 * Opens a screen that shows one TicketService. start packs the service and a has-brand flag into
 * the intent. onCreate inflates the layout, gives the root view to the injected presenter, then
 * reads the service back from the intent. When the flag is set, it passes a flavour provider
 * rebuilt from the build config, otherwise null. initContent injects the presenter through a
 * subcomponent built from this activity.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.galnetor.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.selridex.app.App;
import com.selridex.app.controller.BaseActivity;
import com.selridex.app.model.selvodor.TicketService;

import app.config2.BuildConfigProvider;
import app.config2.FlavourProvider;
import app.config2.FlavourProviderImpl;
import app.ui.binding2.GalneTorBinding;
import app.galnetor.navigation.GalneTorNavigator;
import app.galnetor.di.GalneTorModule;
import app.galnetor.GalneTorView;

public class GalneTorActivity extends BaseActivity implements GalneTorNavigator {

    // The service rides in the intent, so a recreated screen shows it again; the brand cannot be
    // parcelled, so the intent only says whether one was given, and the build's brand stands in.
    public static void start(Context context,
                             TicketService ticketService,
                             FlavourProvider journeyParams) {
        Intent intent = new Intent(context, GalneTorActivity.class);
        intent.putExtra("ticket_service", ticketService);
        intent.putExtra("with_brand", journeyParams != null);
        context.startActivity(intent);
    }


    GalneTorView presenter;

    private GalneTorBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = GalneTorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        presenter.onViewCreated(binding.getRoot(), savedInstanceState);
        // A missing flag reads as false and passes null. A missing service extra comes back from
        // getParcelableExtra as null.
        presenter.showTicketService(getIntent().getParcelableExtra("ticket_service"),
                getIntent().getBooleanExtra("with_brand", false) ? new FlavourProviderImpl(new BuildConfigProvider()) : null);
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    protected void initContent() {
        // The module is bound to this activity as its navigator, and the presenter field is filled
        // through the members injector.
        App
                .getInstance()
                .getAppComponent()
                .plus(new GalneTorModule(this))
                .inject(this);
    }
}
