package app.journey;

import dagger.MembersInjector;

/**
 * Writes the package-private delegate field directly; it must run before the controller handles a
 * call.
 */
public final class RouteSearchControllerInjector implements MembersInjector<RouteSearchController> {
  public static void injectDelegate(RouteSearchController instance, RouteSearchView delegate) {
    instance.delegate = delegate;
  }
}
