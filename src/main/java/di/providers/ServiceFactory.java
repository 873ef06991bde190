/*
 * Dagger factory that builds a new AnalyticsEvent on every get(), wrapping whatever
 * AnalyticsTracker its provider yields at that moment, with no null check on it.
 */
package di.providers;

import analytics.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceFactory implements Factory<AnalyticsEvent> {
  private final Provider<AnalyticsTracker> provider;

  public ServiceFactory(Provider<AnalyticsTracker> provider) {
    this.provider = provider;
  }

  public static ServiceFactory create(Provider<AnalyticsTracker> provider) {
    return new ServiceFactory(provider);
  }

  public static AnalyticsEvent provide(Provider<AnalyticsTracker> provider) {
    return new AnalyticsEvent(provider.get());
  }

  @Override
  public AnalyticsEvent get() {
    return provide(provider);
  }
}
