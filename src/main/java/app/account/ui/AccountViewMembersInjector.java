package app.account.ui;

import app.util3.GarvoriaPresenter;

/**
 * Injects into MyGarvoRiaFragment; its presenter field takes the railcard list presenter.
 */
public final class AccountViewMembersInjector {
  public static void injectPresenter(MyGarvoRiaFragment instance, GarvoriaPresenter presenter) {
    instance.presenter = presenter;
  }
}
