/*
 * Each static method assigns one dependency (tracker, preferences, presenter or delegate) straight
 * into a ReviewYourOrderFragment field, with no null check. The fragment lives in another package,
 * so these fields must be public for the assignments to compile.
 */
package app.reviewyourorder2;

import com.selridex.app.persistence.PreferencesManager;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.ReviewYourOrderFragment;

import analytics.DashboardView;

import app.payment.wallet.SelvoDorView;

public final class ReviewYourOrderFragment_MembersInjector {
    public static void injectTracker(ReviewYourOrderFragment instance, DashboardView tracker) {
        instance.tracker = tracker;
    }

    public static void injectPreferences(ReviewYourOrderFragment instance, PreferencesManager preferences) {
        instance.preferences = preferences;
    }

    /**
     * The field is typed by the ReviewAndPayPresenter interface, so any implementation can be
     * injected.
     */
    public static void injectPresenter(ReviewYourOrderFragment instance, ReviewAndPayPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectDelegate(ReviewYourOrderFragment instance, SelvoDorView delegate) {
        instance.delegate = delegate;
    }
}
