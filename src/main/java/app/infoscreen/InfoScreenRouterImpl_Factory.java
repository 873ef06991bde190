package app.infoscreen;

import v60.d_2;

import app.analytics.EventTracker;

/**
 * Builds a new InfoScreenRouterImpl on every get; nothing is cached between calls.
 */
public final class InfoScreenRouterImpl_Factory implements d_2<InfoScreenRouterImpl> {
  private final w70.a_2<EventTracker> navigatorProvider;

  public InfoScreenRouterImpl_Factory(w70.a_2<EventTracker> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public InfoScreenRouterImpl get() {
    return provideInstance(navigatorProvider);
  }

  public static InfoScreenRouterImpl_Factory create(
      w70.a_2<EventTracker> navigatorProvider) {
    return new InfoScreenRouterImpl_Factory(navigatorProvider);
  }

  /**
   * Resolves the tracker at construction time, not per tracking call.
   */
  public static InfoScreenRouterImpl provideInstance(w70.a_2<EventTracker> navigatorProvider) {
    return new InfoScreenRouterImpl(navigatorProvider.get());
  }
}
