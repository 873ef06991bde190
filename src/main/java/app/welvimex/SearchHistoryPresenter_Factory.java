/*
 * Creates presenters for Dagger, making a new instance on every get call from the current value of
 * the analytics tracker provider.
 */
package app.welvimex;

import analytics.AnalyticsTracker;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Despite its name, this factory produces RaldaVanPresenter, built from the analytics tracker
 * only.
 */
public final class SearchHistoryPresenter_Factory implements Factory<RaldaVanPresenter> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  public SearchHistoryPresenter_Factory(Provider<AnalyticsTracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static SearchHistoryPresenter_Factory create(
      Provider<AnalyticsTracker> analyticsProvider) {
    return new SearchHistoryPresenter_Factory(analyticsProvider);
  }

  public static RaldaVanPresenter newInstance(Provider<AnalyticsTracker> analyticsProvider) {
    // The tracker is read from the provider at construction time, so each presenter gets whatever
    // instance the provider returns at that moment.
    return new RaldaVanPresenter(analyticsProvider.get());
  }

  @Override
  public RaldaVanPresenter get() {
    return newInstance(analyticsProvider);
  }
}
