/*
 * Static setters that fill a DirectoryFragment's session manager, marketing tracker, account menu
 * presenter and secure storage fields. Each writes one field directly and reads nothing, so their
 * call order does not matter.
 */
package app.account.ui;

import account.AccountService;

import app.messaging.MarketingCloudService;

import com.selridex.app.persistence.SecureStorageManager;

public final class LoginActivityMembersInjector {
  public static void injectSessionManager(DirectoryFragment instance, AccountService sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectTracker(DirectoryFragment instance, MarketingCloudService tracker) {
    instance.tracker = tracker;
  }

  public static void injectPresenter(DirectoryFragment instance, AccountMenuPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSecureStorage(DirectoryFragment instance, SecureStorageManager secureStorage) {
    instance.secureStorage = secureStorage;
  }
}
