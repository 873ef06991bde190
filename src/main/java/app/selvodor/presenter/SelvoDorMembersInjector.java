/*
 * Static setters that write collaborators into non-private fields of a YourBasketFragment. Each
 * method sets one field and overwrites any earlier value, so calling one twice keeps only the last
 * argument. The setters are independent and can run in any order. A null instance throws
 * NullPointerException, and nothing here checks the values for null.
 */
package app.selvodor.presenter;

import com.selridex.app.controller.LocationSelectionNotifier;
import com.selridex.app.persistence.PreferencesManager;

import analytics.DashboardView;
import app.config2.FirebaseConfigProvider;
import app.payment.wallet.SelvoDorController;

public final class SelvoDorMembersInjector {
    public static void injectAnalytics(YourBasketFragment instance, FirebaseConfigProvider analytics) {
        instance.firebaseConfigProvider = analytics;
    }

    public static void injectController(YourBasketFragment instance, LocationSelectionNotifier controller) {
        instance.locationImpl = controller;
    }

    /**
     * The DashboardView argument is stored in mSeatReservationAnalytics, so match parameters to
     * fields by the assignment and not by the parameter name.
     */
    public static void injectSessionManager(
            YourBasketFragment instance, DashboardView sessionManager) {
        instance.mSeatReservationAnalytics = sessionManager;
    }

    public static void injectTicketRepository(
            YourBasketFragment instance, EncryptedPrefs ticketRepository) {
        instance.ticketRepository = ticketRepository;
    }

    public static void injectPreferences(
            YourBasketFragment instance, PreferencesManager preferencesManager) {
        instance.preferencesManager = preferencesManager;
    }

    public static void injectPresenter(YourBasketFragment instance, SelvoDorView presenter) {
        instance.presenter = presenter;
    }

    public static void injectBasketManager(
            YourBasketFragment instance, SelvoDorController basketManager) {
        instance.selvoDorController = basketManager;
    }
}
