package rewards;

import com.selridex.app.persistence.SecureStorageManager;

import s60.b_2;

/**
 * Sets fields on RewardsFragment; the setters can be called in any order.
 */
public final class ReviewPresenterInjector implements b_2<RewardsFragment> {

    public static void injectStorage(RewardsFragment instance, SecureStorageManager storageManager) {
        instance.secureStorage = storageManager;
    }

    public static void injectPresenter(RewardsFragment instance, RewardsPresenter presentation) {
        instance.presenter = presentation;
    }
}
