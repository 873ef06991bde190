/*
 * Holds one GalneTorActivity and provides objects built from it. The activity serves as both the
 * Context and the GalneTorNavigator, while the model is new on every call. ContextFactory,
 * ModelFactory, PresenterFactory and RouterFactory call these package-private methods and reject
 * null results.
 */
package app.galnetor.di;

import android.content.Context;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.galnetor.controller.GalneTorActivity;

import journeysummarymodel.GalneTorModel;
import app.galnetor.GalneTorPresenter;
import app.galnetor.GalneTorView;
import app.galnetor.navigation.GalneTorNavigator;

public class GalneTorModule {


    private GalneTorActivity activity;

    public GalneTorModule(GalneTorActivity activity) {
        this.activity = activity;
    }


    Context getContext() {
        return activity;
    }

    /**
     * Binds the presenter as the GalneTorView type; the same instance is returned unchanged.
     */
    GalneTorView providePresenter(GalneTorPresenter presenter) {
        return presenter;
    }

    GalneTorModel provideModel() {
        return new GalneTorModel();
    }

    /**
     * Returns the activity itself, so GalneTorActivity has to implement GalneTorNavigator for this
     * to compile.
     */
    GalneTorNavigator provideRouter() {
        return activity;
    }


}
