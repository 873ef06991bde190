package app.account.ui;

import account.AccountService;

import app.marketing.MarketingCloudSdk2;

import com.selridex.app.persistence.SecureStorageManager;

/**
 * Injects into DirectoryFragment by assigning its fields directly, so those fields must not be
 * private.
 */
public final class LoginActivityMembersInjector {
  public static void injectSessionManager(DirectoryFragment instance, AccountService sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectTracker(DirectoryFragment instance, MarketingCloudSdk2 tracker) {
    instance.tracker = tracker;
  }

  public static void injectPresenter(DirectoryFragment instance, AccountMenuPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSecureStorage(DirectoryFragment instance, SecureStorageManager secureStorage) {
    instance.secureStorage = secureStorage;
  }
}
