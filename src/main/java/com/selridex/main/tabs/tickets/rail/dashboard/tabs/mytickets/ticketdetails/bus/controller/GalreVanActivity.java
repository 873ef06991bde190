/*
 * Shows one bus ticket that arrives through the launching intent. An injected presenter does the
 * display work and an injected actions object drives the ticket's buttons. onCreate hands the
 * ticket to the presenter, then compares its validity window with the current time to mark it
 * ready, not yet ready or expired. Each resume rebuilds the actions from the ticket's numeric
 * type, and onDestroy releases the presenter.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.bus.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.selridex.app.App;
import com.selridex.app.controller.BaseActivity;
import com.selridex.app.model.Addon;
import app.busticketactions.BusTicketActions;
import app.galrevan.GalreVanModule;
import app.busticketpresenter.GalreVanPresenter;
import app.busticketview.GalreVanView;
import app.ui.binding2.ActivityGalreVanBinding;
import app.util2.DateUtils2;

import java.text.ParseException;
import java.util.Date;

public class GalreVanActivity extends BaseActivity implements GalreVanView {

    GalreVanPresenter presenter;

    BusTicketActions actions;

    private Addon ticket;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityGalreVanBinding binding = ActivityGalreVanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The key must match the one launchForResult writes. A missing ticket closes the screen
        // before the presenter is used.
        ticket = getIntent().getParcelableExtra("bus_ticket");
        if (ticket == null) {
            finish();
            return;
        }
        // presenter is used right after super.onCreate, so the injection in initContent must
        // already have run by this point.
        presenter.init(binding.getRoot(), savedInstanceState);
        presenter.showTicket(ticket);
        checkTicketValidity();
    }

    @Override
    protected void initContent() {
        App.getInstance().getAppComponent().galreVanComponent(new GalreVanModule(this)).inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateTicketActions();
    }

    protected void updateTicketActions() {
        // Resetting first means a type other than 1, 2 or 3 shows no actions, rather than those
        // left from an earlier resume.
        actions.resetActions();
        switch (ticket.getTicketType()) {
            case 1:
                actions.showValidTicketActions();
                break;
            case 3:
                actions.showOfferTicketActions();
                break;
            case 2:
                actions.showPastTicketActions();
                break;
        }
    }

    public static void launchForResult(Fragment fragment, int requestCode, Addon ticket) {
        Intent intent = new Intent(fragment.getContext(), GalreVanActivity.class);
        intent.putExtra("bus_ticket", ticket);
        fragment.startActivityForResult(intent, requestCode);
    }

    private void checkTicketValidity() {
        try {
            Date currentDate = new Date();
            Date validFrom = DateUtils2.isoDateTime.parse(ticket.getReadyToUseFrom());
            Date validTo = DateUtils2.isoDateTime.parse(ticket.getReadyToUseTo());
            // Take a window from 09:00 to 17:00. Checked at 12:00, the ticket is ready. At 08:00
            // it is not yet ready. At 17:00 or later it is expired, because after and before are
            // strict comparisons.
            if (validTo.after(currentDate)) {
                if (validFrom.before(currentDate)) {
                    presenter.showReadyToUse();
                } else {
                    presenter.showNotYetReadyToUse();
                }
            } else {
                presenter.showExpired();
            }
        } catch (ParseException e) {
            // A date that cannot be parsed closes the activity instead of showing any status.
            e.printStackTrace();
            finish();
        }
    }
}
