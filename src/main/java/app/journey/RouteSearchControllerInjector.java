package app.journey;

import s60.b_2;

/**
 * Writes the package-private delegate field directly; it must run before the controller handles a
 * call.
 */
public final class RouteSearchControllerInjector implements b_2<RouteSearchController> {
  public static void injectDelegate(RouteSearchController instance, RouteSearchView delegate) {
    instance.delegate = delegate;
  }
}
