/*
 * Pairs a route name string with the Class it targets.
 */
package app.myaccount.injection;

public interface TargetRoute {
  String getRouteName();

  Class<?> getTargetClass();
}
