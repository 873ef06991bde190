/*
 * Hands out the dashboard view given at construction and builds a JourneyLocationController from
 * BackendApi and that view.
 */
package dashboardinjection;

import api.BackendApi;
import dagger.Module;
import dagger.Provides;
import dashboard2.DashboardView;
import journeymap.JourneyLocationController;

/**
 * Bindings of the dashboard screen: the screen itself as the view its presenter and map
 * controller report to.
 */
@Module
public class DashboardModule {

    private final DashboardView view;

    public DashboardModule(DashboardView view) {
        this.view = view;
    }

    @Provides
    public DashboardView provideDashboardView() {
        return view;
    }

    /**
     * This provider has no scope, so each request for a controller makes a new one that shares the
     * same view.
     */
    @Provides
    public JourneyLocationController provideJourneyLocationController(BackendApi api) {
        return new JourneyLocationController(api, view);
    }
}
