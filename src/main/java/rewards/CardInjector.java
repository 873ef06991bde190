/*
 * Static setters for AccountSummaryFragment's injected fields, each assigning its argument
 * directly. The method names do not match the fields they set, so match on parameter type:
 * injectRepository stores an AccountService in tracker, and injectTracker stores a
 * MarketingCloudSdk2 in summaryDataSource.
 */
package rewards;

import account.AccountService;
import com.selridex.app.persistence.SecureStorageManager;

import marketing.MarketingCloudSdk2;

public final class CardInjector {

    public static void injectRepository(AccountSummaryFragment instance, AccountService analyticsTracker) {
        instance.tracker = analyticsTracker;
    }

    public static void injectTracker(AccountSummaryFragment instance, MarketingCloudSdk2 summaryDataSource) {
        instance.summaryDataSource = summaryDataSource;
    }

    public static void injectPresenter(AccountSummaryFragment instance, RewardsPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectStorage(AccountSummaryFragment instance, SecureStorageManager secureStorage) {
        instance.storageManager = secureStorage;
    }

}
