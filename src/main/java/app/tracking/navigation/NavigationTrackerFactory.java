/*
 * Builds a NavigationTracker by resolving an AnalyticsTracker and a Context from their providers
 * on each get(), so every call creates a new tracker. create and the constructor only store the
 * two providers; nothing is resolved until get() or the static provideNavigationTracker runs.
 */
package app.tracking.navigation;

import android.content.Context;

import app.feedback.AnalyticsTracker;

import app.inject.Provider;

import dagger.internal.Factory;

public final class NavigationTrackerFactory implements Factory<NavigationTracker> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<Context> contextProvider;

  public NavigationTrackerFactory(Provider<AnalyticsTracker> analyticsProvider,
      Provider<Context> contextProvider) {
    this.analyticsProvider = analyticsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public NavigationTracker get() {
    return provideNavigationTracker(analyticsProvider, contextProvider);
  }

  public static NavigationTrackerFactory create(Provider<AnalyticsTracker> analyticsProvider,
      Provider<Context> contextProvider) {
    return new NavigationTrackerFactory(analyticsProvider, contextProvider);
  }

  public static NavigationTracker provideNavigationTracker(
      Provider<AnalyticsTracker> analyticsProvider, Provider<Context> contextProvider) {
    // The analytics provider is resolved before the context provider.
    return new NavigationTracker(analyticsProvider.get(), contextProvider.get());
  }
}
