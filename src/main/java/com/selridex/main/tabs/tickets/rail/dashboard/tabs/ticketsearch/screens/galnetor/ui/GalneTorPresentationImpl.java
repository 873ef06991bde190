/*
 * Shows the summary of one ticket service. onViewCreated binds the toolbar and list and attaches
 * the given adapter, and showTicketService flags each leg's bus replacement before handing the
 * service to that adapter. The flags are written into the service's own Leg objects, so anything
 * else holding the service sees them too. The toolbar's close icon reports to the navigator
 * through onClick.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.galnetor.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.firstgreatwestern.R;
import com.selridex.app.model.selvodor.Leg;
import com.selridex.app.model.selvodor.TicketService;

import gi.GalneTorAdapter;

import hi.GalneTorNavigator;

import ji.GalneTorView;

public class GalneTorPresentationImpl implements GalneTorView, View.OnClickListener
{

    private final GalneTorNavigator navigator;

    private final GalneTorAdapter adapter;

    private final Context context;

    @BindView(R.id.galneTorToolbar)
    Toolbar mGalneTorToolbar;

    @BindView(R.id.galneTorRecyclerView)
    RecyclerView mGalneTorRecyclerView;

    public GalneTorPresentationImpl(final GalneTorNavigator navigator, final Context context, final GalneTorAdapter adapter)
    {
        this.navigator = navigator;
        this.context = context;
        this.adapter = adapter;
    }

    private void markBusReplacementLegs(final TicketService ticketService)
    {
        // A null service or leg list skips the marking, but showTicketService still passes the
        // service on to the adapter.
        if (ticketService == null || ticketService.getLegs() == null)
        {
            return;
        }

        for (Leg leg : ticketService.getLegs())
        {
            // Matches the exact, case-sensitive mode "BUS" and needs every leg's mode to be
            // non-null. Both branches set the flag, so a leg reused from an earlier call is reset:
            // modes TRAIN, BUS, TRAIN give false, true, false.
            if (leg.getMode().equals("BUS"))
            {
                leg.setHasBusReplacement(true);
            }
            else
            {
                leg.setHasBusReplacement(false);
            }
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState)
    {
        ButterKnife.bind(this, view);
        mGalneTorToolbar.setTitle(R.string.journey_summary_title);
        mGalneTorToolbar.setNavigationIcon(R.drawable.ic_close);
        mGalneTorToolbar.setNavigationContentDescription(R.string.content_description_cancel_journey_summary);
        mGalneTorToolbar.setNavigationOnClickListener(this);

        mGalneTorRecyclerView.setHasFixedSize(true);

        // A new vertical LinearLayoutManager on each call, built from the constructor's context
        // rather than the view's.
        mGalneTorRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mGalneTorRecyclerView.setAdapter(adapter);
    }

    @Override
    public void showTicketService(final TicketService mTicketService)
    {
        markBusReplacementLegs(mTicketService);
        adapter.setTicketService(mTicketService);
    }

    @Override
    public void onClick(View view)
    {
        navigator.onCloseClicked();
    }
}
