/*
 * Supplies objects tied to one JourneyFragment: its Context, the fragment itself as a
 * BackstackFragment, and the presenters passed through as their view interfaces.
 */
package app.inject.modules;

import android.content.Context;

import app.journey.RouteSearchPresenter;
import app.journey.RouteSearchView;
import com.selridex.app.controller.BackstackFragment;
import journeyplan.JourneyFragment;
import locationsource.LocationSourcePresenter;
import locationsource.LocationSourceView;

public class AppModule {

    /**
     * Kept for the module's lifetime, and every provided Context is read from it.
     */
    private JourneyFragment component;

    public AppModule(JourneyFragment component) {
        this.component = component;
    }

    Context provideContext() {
        return component.getContext();
    }

    /**
     * Returns the presenter unchanged, so the presenter serves as the RouteSearchView.
     */
    RouteSearchView provideRouteSearch(RouteSearchPresenter source) {
        return source;
    }

    LocationSourceView provideLocationSource(LocationSourcePresenter source) {
        return source;
    }

    BackstackFragment provideController() {
        return component;
    }

}
