/*
 * Static setters that store a SecureStorageManager in RewardsFragment's secureStorage field and a
 * RewardsPresenter in its presenter field.
 */
package rewards;

import com.selridex.app.persistence.SecureStorageManager;


public final class ReviewPresenterInjector {

    public static void injectStorage(RewardsFragment instance, SecureStorageManager storageManager) {
        instance.secureStorage = storageManager;
    }

    public static void injectPresenter(RewardsFragment instance, RewardsPresenter presentation) {
        instance.presenter = presentation;
    }
}
