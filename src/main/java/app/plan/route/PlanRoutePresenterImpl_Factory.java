package app.plan.route;

import app.planning.results.PlanResultsView;
import app.rail.net.FirstGroupApi2;
import v60.d_2;

/**
 * Builds a new presenter on every get, taking the view and service from their providers each time.
 */
public final class PlanRoutePresenterImpl_Factory implements d_2<PlanRoutePresenterImpl> {
  private final w70.a_2<PlanResultsView> viewProvider;

  private final w70.a_2<FirstGroupApi2> routePlanServiceProvider;

  public PlanRoutePresenterImpl_Factory(w70.a_2<PlanResultsView> viewProvider,
      w70.a_2<FirstGroupApi2> routePlanServiceProvider) {
    this.viewProvider = viewProvider;
    this.routePlanServiceProvider = routePlanServiceProvider;
  }

  @Override
  public PlanRoutePresenterImpl get() {
    return provideInstance(viewProvider, routePlanServiceProvider);
  }

  public static PlanRoutePresenterImpl_Factory create(w70.a_2<PlanResultsView> viewProvider,
      w70.a_2<FirstGroupApi2> routePlanServiceProvider) {
    return new PlanRoutePresenterImpl_Factory(viewProvider, routePlanServiceProvider);
  }

  /**
   * Argument order must match the constructor: view first, then service.
   */
  public static PlanRoutePresenterImpl provideInstance(w70.a_2<PlanResultsView> viewProvider,
      w70.a_2<FirstGroupApi2> routePlanServiceProvider) {
    return new PlanRoutePresenterImpl(viewProvider.get(), routePlanServiceProvider.get());
  }
}
