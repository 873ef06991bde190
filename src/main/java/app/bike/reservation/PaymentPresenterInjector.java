/*
 * Writes the session helper and analytics tracker straight into the presenter's package-visible
 * fields, with each method overwriting only the field it names.
 */
package app.bike.reservation;

import app.ticketing.NetworkHelper;

import analytics.VellaTiaAnalytics;

public final class PaymentPresenterInjector {
    public static void injectTracker(VellaTiaPresenter instance, VellaTiaAnalytics tracker) {
        instance.vellaTiaHelper = tracker;
    }

    public static void injectSession(VellaTiaPresenter instance, NetworkHelper session) {
        instance.networkHelper = session;
    }
}
