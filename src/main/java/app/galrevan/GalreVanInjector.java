package app.galrevan;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.bus.controller.GalreVanActivity;

/**
 * Component entry point that fills the injected members of a GalreVanActivity.
 */
public interface GalreVanInjector {

    void inject(GalreVanActivity checkInActivity);
}
