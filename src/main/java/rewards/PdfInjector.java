/*
 * Static setters for TransactionFragment's injected fields, each assigning its argument directly.
 * The names are crossed, so match on type: injectTracker stores a MarketingCloudSdk2 in
 * resourceProvider, injectRepository stores an AccountService in navigator, and injectStorage
 * stores the SecureStorageManager in secureStorage.
 */
package rewards;

import account.AccountService;
import com.selridex.app.persistence.SecureStorageManager;

import marketing.MarketingCloudSdk2;

public final class PdfInjector {


    public static void injectTracker(TransactionFragment instance, MarketingCloudSdk2 resourceProvider) {
        instance.resourceProvider = resourceProvider;
    }

    public static void injectRepository(TransactionFragment instance, AccountService navigator) {
        instance.navigator = navigator;
    }

    public static void injectPresenter(TransactionFragment instance, RewardsPresenter presentation) {
        instance.presenter = presentation;
    }

    public static void injectStorage(TransactionFragment instance, SecureStorageManager secureStorageManager) {
        instance.secureStorage = secureStorageManager;
    }


}
