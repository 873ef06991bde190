/*
 * Declares one inject method whose only argument is a RouteSearchController.
 */
package app.di.controllers;

import app.journey.RouteSearchController;

public interface ControllerInjector {
    void inject(RouteSearchController controller);
}
