/*
 * Declares injection of dependencies into a given ControllerHost.
 */
package app.di.modules;

import app.routing.ControllerHost;

public interface ActivityInjector {
  void inject(ControllerHost controllerHost);
}
