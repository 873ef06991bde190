/*
 * Dagger module with no scopes, so every request gets a new object. The TicketListView binding is
 * a CarriageAvailabilityPresenter built from the backend, the schedulers and a state holder from
 * provideReducer.
 */
package ui;

import api.BackendApi;
import app.braleria.CarriageAvailabilityPresenter;
import app.journey.loading.StateHolder;
import app.journey.loading.TicketListView;
import app.rx.SchedulerProvider;
import app.trains.BraleRiaPresenter;
import app.trains.BraleRiaView;
import dagger.Module;
import dagger.Provides;

/**
 * Bindings of the carriage availability screen: its presenter, its screen tracker and the train
 * information holder the presenter fills and the screen draws.
 */
@Module
public class BraleRiaModule {

    /**
     * Unscoped, so each injection gets its own StateHolder; the presenter binding below takes one
     * as a parameter.
     */
    @Provides
    public StateHolder provideReducer() {
        return new StateHolder();
    }

    @Provides
    public TicketListView providePresenter(BackendApi api, SchedulerProvider schedulers, StateHolder reducer) {
        return new CarriageAvailabilityPresenter(api, schedulers, reducer);
    }

    /**
     * The BraleRiaView binding is backed by BraleRiaPresenter, which wraps the analytics tracker.
     */
    @Provides
    public BraleRiaView provideAnalytics(analytics.AnalyticsTracker tracker) {
        return new BraleRiaPresenter(tracker);
    }
}
