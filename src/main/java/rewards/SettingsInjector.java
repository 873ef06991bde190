/*
 * Static setters that store a RewardsPresenter in RewardsApiFragment's presenter field and a
 * SecureStorageManager in its storageManager field.
 */
package rewards;

import com.selridex.app.persistence.SecureStorageManager;


public final class SettingsInjector {

    public static void injectPresenter(RewardsApiFragment instance, RewardsPresenter presentation) {
        instance.presenter = presentation;
    }

    public static void injectSettings(RewardsApiFragment instance, SecureStorageManager storageManager) {
        instance.storageManager = storageManager;
    }

}
