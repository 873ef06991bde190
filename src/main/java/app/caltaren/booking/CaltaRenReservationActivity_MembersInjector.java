/*
 * Stores dependencies directly into fields of CaltaRenReservationActivity, with one static method
 * per field, so those fields must be public to be reached from this package. Each method only
 * assigns the value it is given, with no null check and no required order. A field stays unset
 * until its matching inject call runs.
 */
package app.caltaren.booking;

import com.selridex.app.persistence.PreferencesManager;
import com.selridex.main.tabs.tickets.rail.screens.caltaren.controller.CaltaRenReservationActivity;

import app.payments.feature.PaymentFeature;
import caltaren.CaltaRenActions;
import app.weltadex.CaltaRenPresentation;
import app.ticketing.NetworkHelper;

public final class CaltaRenReservationActivity_MembersInjector {

    public static void injectHelper(CaltaRenReservationActivity caltaRenReservationActivity, NetworkHelper networkHelper) {
        caltaRenReservationActivity.helper = networkHelper;
    }

    /**
     * The PaymentFeature is stored in the field named router.
     */
    public static void injectRouter(CaltaRenReservationActivity caltaRenReservationActivity, PaymentFeature paymentFeature) {
        caltaRenReservationActivity.router = paymentFeature;
    }

    public static void injectCaltaRenAnalytics(CaltaRenReservationActivity caltaRenReservationActivity, CaltaRenActions caltaRenActions) {
        caltaRenReservationActivity.mCaltaRenAnalytics = caltaRenActions;
    }

    public static void injectPreferencesManager(CaltaRenReservationActivity caltaRenReservationActivity, PreferencesManager preferencesManager) {
        caltaRenReservationActivity.mPreferencesManager = preferencesManager;
    }

    public static void injectPresentation(CaltaRenReservationActivity caltaRenReservationActivity, CaltaRenPresentation caltaRenPresentation) {
        caltaRenReservationActivity.mPresentation = caltaRenPresentation;
    }
}
