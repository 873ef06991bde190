/*
 * Static setters that write each dependency straight into a field of ElviRiaPresenter, so those
 * fields must be visible within this package. Some field names differ from the setter names; for
 * example, injectTracker fills deliveryOptionsData.
 */
package app.raldavan;

import com.selridex.app.persistence.PreferencesManager;
import com.selridex.app.persistence.SecureStorageManager;

import app.ticketing.NetworkHelper;

import features.NetworkConnectivity;


public final class RaldaVanPresenterMembersInjector {
    public static void injectDataManager(ElviRiaPresenter instance, NetworkConnectivity dataManager) {
       // Stores the NetworkConnectivity in the field named featureToggleProvider.
       instance.featureToggleProvider =dataManager;
    }

    public static void injectPreferences(ElviRiaPresenter instance, PreferencesManager preferences) {
        instance.mPreferencesManager =preferences;
    }

    public static void injectTracker(ElviRiaPresenter instance, NetworkHelper tracker) {
      instance.deliveryOptionsData =tracker;
    }

    public static void injectSecureStorage(ElviRiaPresenter instance, SecureStorageManager secureStorage) {
        instance.secureStorage =secureStorage;
    }
}
