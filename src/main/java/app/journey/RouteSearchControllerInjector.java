/*
 * Assigns a RouteSearchView as a RouteSearchController's delegate.
 */
package app.journey;

public final class RouteSearchControllerInjector {
  public static void injectDelegate(RouteSearchController instance, RouteSearchView delegate) {
    instance.delegate = delegate;
  }
}
