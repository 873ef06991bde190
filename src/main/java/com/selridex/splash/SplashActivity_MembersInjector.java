/*
 * Puts a PreferencesManager into a SplashActivity's preferencesManager field once the activity
 * exists, taking the value from a Provider each time injection runs.
 */
package com.selridex.splash;

import com.selridex.app.persistence.PreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<PreferencesManager> preferencesManagerProvider;

  public SplashActivity_MembersInjector(Provider<PreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<PreferencesManager> preferencesManagerProvider) {
    return new SplashActivity_MembersInjector(preferencesManagerProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // A new get() on each injection lets the provider's own scoping decide whether activities
    // share one manager.
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  public static void injectPreferencesManager(SplashActivity instance, PreferencesManager preferencesManager) {
    // Writes the field directly, so the field must stay non-private.
    instance.preferencesManager = preferencesManager;
  }
}
