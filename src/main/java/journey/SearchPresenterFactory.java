/*
 * Lets Dagger build SearchPresenter: get() calls newInstance, which resolves both providers and
 * passes the results to the constructor, service first, then view.
 */
package journey;

import analytics.AnalyticsService;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new SearchPresenter from one AnalyticsService and one SelvoDorView.
 */
public final class SearchPresenterFactory implements Factory<SearchPresenter> {
  /**
   * Supplies the AnalyticsService, which is the constructor's first argument.
   */
  private final Provider<AnalyticsService> presenterProvider;

  /**
   * SelvoDorView here is the same-package journey.SelvoDorView, not the app.payment.wallet type
   * bound in app.di.
   */
  private final Provider<SelvoDorView> viewProvider;

  public SearchPresenterFactory(Provider<AnalyticsService> presenterProvider,
      Provider<SelvoDorView> viewProvider) {
    this.presenterProvider = presenterProvider;
    this.viewProvider = viewProvider;
  }

  public static SearchPresenterFactory create(Provider<AnalyticsService> presenterProvider,
      Provider<SelvoDorView> viewProvider) {
    return new SearchPresenterFactory(presenterProvider, viewProvider);
  }

  public static SearchPresenter newInstance(Provider<AnalyticsService> presenterProvider,
      Provider<SelvoDorView> viewProvider) {
    return new SearchPresenter(presenterProvider.get(), viewProvider.get());
  }

  @Override
  public SearchPresenter get() {
    return newInstance(presenterProvider, viewProvider);
  }
}
