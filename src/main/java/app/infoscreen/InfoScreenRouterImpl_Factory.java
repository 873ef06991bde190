package app.infoscreen;

import dagger.internal.Factory;

import app.analytics.EventTracker;
import javax.inject.Provider;

/**
 * Builds a new InfoScreenRouterImpl on every get; nothing is cached between calls.
 */
public final class InfoScreenRouterImpl_Factory implements Factory<InfoScreenRouterImpl> {
  private final Provider<EventTracker> navigatorProvider;

  public InfoScreenRouterImpl_Factory(Provider<EventTracker> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public InfoScreenRouterImpl get() {
    return provideInstance(navigatorProvider);
  }

  public static InfoScreenRouterImpl_Factory create(
      Provider<EventTracker> navigatorProvider) {
    return new InfoScreenRouterImpl_Factory(navigatorProvider);
  }

  /**
   * Resolves the tracker at construction time, not per tracking call.
   */
  public static InfoScreenRouterImpl provideInstance(Provider<EventTracker> navigatorProvider) {
    return new InfoScreenRouterImpl(navigatorProvider.get());
  }
}
