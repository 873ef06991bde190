/*
 * Static setters that fill a NewRegistrationFragment's flavour provider, registration presenter,
 * rewards navigator and secure storage fields. Each assigns one field directly, so order does not
 * matter; the presenter goes into the newRegPresenter field.
 */
package app.ui.base;

import app.config2.FlavourProvider;

import com.selridex.app.persistence.SecureStorageManager;

import rewards.RewardsPresenter;

public final class ViewModelMembersInjector {
  public static void injectFlavourProvider(NewRegistrationFragment instance,
      FlavourProvider flavourProvider) {
    instance.flavourProvider = flavourProvider;
  }

  public static void injectPresenter(NewRegistrationFragment instance,
      NewRegistrationPresenter presenter) {
    instance.newRegPresenter = presenter;
  }

  public static void injectNavigator(NewRegistrationFragment instance, RewardsPresenter navigator) {
    instance.navigator = navigator;
  }

  public static void injectSecureStorage(NewRegistrationFragment instance,
      SecureStorageManager secureStorage) {
    instance.secureStorage = secureStorage;
  }
}
