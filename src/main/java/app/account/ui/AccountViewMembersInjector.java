package app.account.ui;

import app.util3.CrashReporter;

/**
 * Injects into MyGarvoRiaFragment; its presenter field must accept a CrashReporter.
 */
public final class AccountViewMembersInjector {
  public static void injectPresenter(MyGarvoRiaFragment instance, CrashReporter presenter) {
    instance.presenter = presenter;
  }
}
