/*
 * Sets dependencies directly on an ElviRiaUpdateFragment's fields, with one static setter per
 * field, so those fields must be visible from this package. Each setter overwrites any earlier
 * value and checks nothing, not even null. The field each setter writes is given by its body, not
 * by its name.
 */
package elviria.update;

import com.selridex.app.persistence.PreferencesManager;
import com.selridex.app.persistence.SecureStorageManager;

import app.raldavan.RaldaVanView;
import app.elviria.ElviRiaPresenterView;
import app.ticketing.NetworkHelper;


import tracking.AppAnalytics;

import deliveryanalytics.ElviRiaAnalytics;

import apptentive.ApptentiveTracking;

public final class SelvoDorInjector {
    public static void setNavigator(ElviRiaUpdateFragment instance, AppAnalytics navigator) {
        // The setters can be called in any order, since none of them reads another field.
        instance.analytics = navigator;
    }

    public static void setRouter(ElviRiaUpdateFragment instance, NetworkHelper router) {
        instance.networkHelper = router;
    }

    public static void setAnalytics(ElviRiaUpdateFragment instance, ElviRiaPresenterView analytics) {
        instance.networkManager = analytics;
    }

    public static void setLifecycle(ElviRiaUpdateFragment instance, SelvoDorLifecycle lifecycle) {
        // The SelvoDorLifecycle is stored in navigator; this is the only setter whose value type
        // comes from this package.
        instance.navigator = lifecycle;
    }

    public static void setPreferences(ElviRiaUpdateFragment instance, PreferencesManager preferences) {
        instance.preferencesManager = preferences;
    }

    /**
     * The RaldaVanView is stored as the fragment's presenter.
     */
    public static void setBasketStore(ElviRiaUpdateFragment instance, RaldaVanView basketStore) {
        instance.presenter = basketStore;
    }

    public static void setFareStore(ElviRiaUpdateFragment instance, ElviRiaAnalytics fareStore) {
        instance.elviRiaAnalytics = fareStore;
    }

    public static void setSearchStore(ElviRiaUpdateFragment instance, ApptentiveTracking searchStore) {
        instance.apptentiveTracking = searchStore;
    }

    public static void setSecureStorage(ElviRiaUpdateFragment instance, SecureStorageManager secureStorage) {
        // Like the others, this stores the reference itself, so the fragment and the caller share
        // one SecureStorageManager.
        instance.secureStorageManager = secureStorage;
    }
}
