/*
 * Supplies bindings from one ControllerHost given at construction: the host as a
 * BackstackFragment, and RouteSource and RouteSearchPresenter instances returned unchanged as
 * their RouteProvider and RouteSearchView supertypes.
 */
package app.di.modules;

import app.journey.RouteSearchPresenter;
import app.journey.RouteSearchView;

import com.selridex.app.controller.BackstackFragment;

import app.routing.ControllerHost;
import app.routing.RouteProvider;
import app.routing.RouteSource;

public class AppModule {

    private ControllerHost controller;

    public AppModule(ControllerHost controller) {
        this.controller = controller;
    }

    RouteProvider provideRoute(RouteSource info) {
        return info;
    }

    RouteSearchView provideInfo(RouteSearchPresenter info) {
        return info;
    }
    BackstackFragment provideController() {
        return controller;
    }
}
