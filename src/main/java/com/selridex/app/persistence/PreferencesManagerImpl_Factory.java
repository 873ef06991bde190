/*
 * Builds PreferencesManagerImpl instances for the Dagger graph from three providers: a Context, a
 * recent-departure-board change notifier and a SecureStorageManager. The constructor and create
 * only store the providers, and nothing is resolved until get runs. get delegates to
 * provideInstance, which pulls one value from each provider and passes them to the
 * PreferencesManagerImpl constructor, so each call to get builds a new instance.
 * newPreferencesManagerImpl serves callers that already hold the three resolved dependencies.
 */
package com.selridex.app.persistence;

import android.content.Context;

import com.selridex.app.persistence.notifyrecentchanged.OnRecentDepartureBoardChangedNotifier;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesManagerImpl_Factory implements Factory<PreferencesManagerImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<OnRecentDepartureBoardChangedNotifier> recentDepartureBoardChangedNotifierProvider;

  private final Provider<SecureStorageManager> secureStorageManagerProvider;

  /**
   * Stores the providers without calling them, so building the factory has no side effects and
   * cannot fail on an unresolvable dependency.
   */
  public PreferencesManagerImpl_Factory(Provider<Context> contextProvider,
      Provider<OnRecentDepartureBoardChangedNotifier> recentDepartureBoardChangedNotifierProvider,
      Provider<SecureStorageManager> secureStorageManagerProvider) {
    this.contextProvider = contextProvider;
    this.recentDepartureBoardChangedNotifierProvider = recentDepartureBoardChangedNotifierProvider;
    this.secureStorageManagerProvider = secureStorageManagerProvider;
  }

  @Override
  public PreferencesManagerImpl get() {
    return provideInstance(contextProvider, recentDepartureBoardChangedNotifierProvider, secureStorageManagerProvider);
  }

  public static PreferencesManagerImpl_Factory create(Provider<Context> contextProvider,
      Provider<OnRecentDepartureBoardChangedNotifier> recentDepartureBoardChangedNotifierProvider,
      Provider<SecureStorageManager> secureStorageManagerProvider) {
    return new PreferencesManagerImpl_Factory(contextProvider, recentDepartureBoardChangedNotifierProvider, secureStorageManagerProvider);
  }

  public static PreferencesManagerImpl newPreferencesManagerImpl(Context context,
      OnRecentDepartureBoardChangedNotifier recentDepartureBoardChangedNotifier,
      SecureStorageManager secureStorageManager) {
    return new PreferencesManagerImpl(context, recentDepartureBoardChangedNotifier, secureStorageManager);
  }

  /**
   * Static so it works without a factory instance. Providers are read in argument order, context
   * first, and any exception thrown by one of them propagates out of get unchanged.
   */
  public static PreferencesManagerImpl provideInstance(
      Provider<Context> contextProvider,
      Provider<OnRecentDepartureBoardChangedNotifier> recentDepartureBoardChangedNotifierProvider,
      Provider<SecureStorageManager> secureStorageManagerProvider) {
    return new PreferencesManagerImpl(contextProvider.get(), recentDepartureBoardChangedNotifierProvider.get(), secureStorageManagerProvider.get());
  }
}
