/*
 * Supplies SecureStorageManagerImpl instances to the Dagger graph from a Context provider and a
 * PersistenceAnalytics provider. The constructor and create only keep the providers. get forwards
 * to provideInstance, which resolves both providers and calls the two-argument constructor, so
 * each get produces a new object. newSecureStorageManagerImpl builds one directly from
 * dependencies the caller already holds.
 */
package com.selridex.app.persistence;

import android.content.Context;

import com.selridex.app.persistence.analytics.PersistenceAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecureStorageManagerImpl_Factory implements Factory<SecureStorageManagerImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<PersistenceAnalytics> analyticsProvider;

  public SecureStorageManagerImpl_Factory(Provider<Context> contextProvider,
      Provider<PersistenceAnalytics> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SecureStorageManagerImpl get() {
    return provideInstance(contextProvider, analyticsProvider);
  }

  public static SecureStorageManagerImpl_Factory create(Provider<Context> contextProvider,
      Provider<PersistenceAnalytics> analyticsProvider) {
    return new SecureStorageManagerImpl_Factory(contextProvider, analyticsProvider);
  }

  public static SecureStorageManagerImpl newSecureStorageManagerImpl(Context context,
      PersistenceAnalytics analytics) {
    return new SecureStorageManagerImpl(context, analytics);
  }

  /**
   * Static so it works without a factory instance. The context is resolved before the analytics
   * provider, and an exception from either propagates to the caller.
   */
  public static SecureStorageManagerImpl provideInstance(Provider<Context> contextProvider,
      Provider<PersistenceAnalytics> analyticsProvider) {
    return new SecureStorageManagerImpl(contextProvider.get(), analyticsProvider.get());
  }
}
