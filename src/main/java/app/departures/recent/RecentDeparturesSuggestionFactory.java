/*
 * Dependency-injection factory for RecentDeparturesSuggestion. Each get() builds a new instance
 * and pulls the tracker from the provider at that moment, not when the factory is created.
 */
package app.departures.recent;

import analytics.AnalyticsTracker;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class RecentDeparturesSuggestionFactory implements Factory<RecentDeparturesSuggestion> {
  private final Provider<AnalyticsTracker> eventLoggerProvider;

  public RecentDeparturesSuggestionFactory(Provider<AnalyticsTracker> eventLoggerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
  }

  public static RecentDeparturesSuggestionFactory create(
      Provider<AnalyticsTracker> eventLoggerProvider) {
    return new RecentDeparturesSuggestionFactory(eventLoggerProvider);
  }

  public static RecentDeparturesSuggestion newInstance(
      Provider<AnalyticsTracker> eventLoggerProvider) {
    // The provider is queried on every call, so whether instances share one tracker depends on how
    // the provider is bound.
    return new RecentDeparturesSuggestion(eventLoggerProvider.get());
  }

  @Override
  public RecentDeparturesSuggestion get() {
    return newInstance(eventLoggerProvider);
  }
}
