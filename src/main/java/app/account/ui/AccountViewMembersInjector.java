package app.account.ui;

import app.util3.CrashReporter;
import dagger.MembersInjector;

/**
 * Injects into MyGarvoRiaFragment; its presenter field must accept a CrashReporter.
 */
public final class AccountViewMembersInjector implements MembersInjector<MyGarvoRiaFragment> {
  public static void injectPresenter(MyGarvoRiaFragment instance, CrashReporter presenter) {
    instance.presenter = presenter;
  }
}
