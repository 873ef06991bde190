/*
 * Builds the reservation screen's presentation as a ticket view bound to the activity, with the
 * feature flags set on it afterwards.
 */
package lq;

import com.selridex.main.tabs.tickets.rail.screens.caltaren.controller.CaltaRenReservationActivity;

import app.config4.FeatureFlags;
import app.weltadex.CaltaRenPresentation;
import app.weltadex.CaltaRenTicketView;

/**
 * Provides the PlusBus screen's options list; the activity is the list's selection listener.
 */
public class CaltaRenModule {
    /**
     * Every view this module provides is built against this same activity.
     */
    final CaltaRenReservationActivity activity;

    public CaltaRenModule(CaltaRenReservationActivity activity) {
        this.activity = activity;
    }

    public CaltaRenPresentation providePresentation(FeatureFlags featureFlags) {
        CaltaRenTicketView view = new CaltaRenTicketView(activity);
        // The flags are assigned through the field after construction, so they are set before the
        // view is returned but not while its constructor runs.
        view.configManager = featureFlags;
        return view;
    }
}
