/*
 * Holds the RouteSearchController given at construction and returns it as a BackstackFragment, and
 * returns the presenter as its own RouteSearchView, which compiles only because each type is a
 * subtype of the one returned.
 */
package app.di.controllers;

import app.journey.RouteSearchController;

import app.journey.RouteSearchPresenter;

import app.journey.RouteSearchView;

import com.selridex.app.controller.BackstackFragment;

public class ControllerModule {

    private RouteSearchController controller;

    public ControllerModule(RouteSearchController controller) {
        this.controller = controller;
    }

    RouteSearchView provideTrainView(RouteSearchPresenter presenter) {
        return presenter;
    }

    BackstackFragment provideController() {
        return controller;
    }
}
