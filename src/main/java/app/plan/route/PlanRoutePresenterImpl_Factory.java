/*
 * Dagger factory for PlanRoutePresenterImpl. It keeps providers for the results view and route
 * service and builds a new presenter from them on every get(). The static create and
 * provideInstance mirror the constructor and get, so callers can build either without holding a
 * factory.
 */
package app.plan.route;

import app.planning.results.PlanResultsView;
import app.rail.net.FirstGroupApi2;
import dagger.internal.Factory;

public final class PlanRoutePresenterImpl_Factory implements Factory<PlanRoutePresenterImpl> {
  private final javax.inject.Provider<PlanResultsView> viewProvider;

  private final javax.inject.Provider<FirstGroupApi2> routePlanServiceProvider;

  public PlanRoutePresenterImpl_Factory(javax.inject.Provider<PlanResultsView> viewProvider,
      javax.inject.Provider<FirstGroupApi2> routePlanServiceProvider) {
    this.viewProvider = viewProvider;
    this.routePlanServiceProvider = routePlanServiceProvider;
  }

  @Override
  public PlanRoutePresenterImpl get() {
    return provideInstance(viewProvider, routePlanServiceProvider);
  }

  public static PlanRoutePresenterImpl_Factory create(javax.inject.Provider<PlanResultsView> viewProvider,
      javax.inject.Provider<FirstGroupApi2> routePlanServiceProvider) {
    return new PlanRoutePresenterImpl_Factory(viewProvider, routePlanServiceProvider);
  }

  public static PlanRoutePresenterImpl provideInstance(javax.inject.Provider<PlanResultsView> viewProvider,
      javax.inject.Provider<FirstGroupApi2> routePlanServiceProvider) {
    // The view provider is resolved before the service provider, and each presenter gets whatever
    // values the providers return at that moment.
    return new PlanRoutePresenterImpl(viewProvider.get(), routePlanServiceProvider.get());
  }
}
