/*
 * Supplies the objects for the GalreVanActivity graph from one activity given at construction.
 * provideAppCompatActivity and provideView both return that activity. provideDetails and
 * provideAction return the impl they receive, typed as BusTicketActions and GalreVanPresenter. The
 * methods are package-private, so only code in app.galrevan, such as the Provide*Factory classes,
 * can call them.
 */
package app.galrevan;

import app.busticketactions.BusTicketActions;
import app.busticketactions.BusTicketActionsImpl;
import app.busticketpresenter.GalreVanPresenter;
import app.busticketpresenter.GalreVanPresenterImpl;
import app.busticketview.GalreVanView;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.bus.controller.GalreVanActivity;

public class GalreVanModule {

    private GalreVanActivity activity;

    public GalreVanModule(GalreVanActivity activity) {
        this.activity = activity;
    }

    androidx.appcompat.app.AppCompatActivity provideAppCompatActivity() {
        return activity;
    }

    BusTicketActions provideDetails(BusTicketActionsImpl impl) {
        return impl;
    }

    /**
     * This compiles only because GalreVanActivity is a GalreVanView, so the view and the
     * AppCompatActivity binding are one object.
     */
    GalreVanView provideView() {
        return activity;
    }

    GalreVanPresenter provideAction(GalreVanPresenterImpl impl) {
        return impl;
    }
}
