/*
 * Builds a TicketDetailsPresenter around an AnalyticsTracker taken from the provider, without
 * going through a module.
 */
package ticketdetails;

import analytics.AnalyticsTracker;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class TicketDetailsPresenterFactory implements Factory<TicketDetailsPresenter> {
  private final Provider<AnalyticsTracker> navigatorProvider;

  public TicketDetailsPresenterFactory(Provider<AnalyticsTracker> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public TicketDetailsPresenter get() {
    return providePresenter(navigatorProvider);
  }

  public static TicketDetailsPresenterFactory create(Provider<AnalyticsTracker> navigatorProvider) {
    return new TicketDetailsPresenterFactory(navigatorProvider);
  }

  /**
   * Every call constructs a new presenter and asks the provider again for its tracker.
   */
  public static TicketDetailsPresenter providePresenter(Provider<AnalyticsTracker> navigator) {
    return new TicketDetailsPresenter(navigator.get());
  }
}
