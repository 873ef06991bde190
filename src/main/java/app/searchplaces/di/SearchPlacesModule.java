/*
 * Tells the injector how to build the objects of the search places screen. Four methods return
 * their argument under an interface type, while provideSearchState and provideResultsAdapter build
 * new objects. The factories in this package call these methods, so any changed signature must be
 * matched there.
 */
package app.searchplaces.di;

import com.selridex.main.tabs.plan.searchplaces.controller.SearchPlacesActivity;

import app.di4.ActivityModule;
import app.navigation3.SearchLocationView;
import app.search.LocationSearchScreen;
import app.search.LocationSearchScreenView;
import app.ui.FooterAdapter;
import datasource.BusServicesDataSource;
import routing.Router;
import routing.RouterImpl;
import places.PlacesPresenter;
import places.PlacesPresenterImpl;

/**
 * Provides object creation on behalf of the {@link SearchPlacesActivity}.
 *
 */
public class SearchPlacesModule extends ActivityModule {

    public SearchPlacesModule(SearchPlacesActivity activity) {
        super(activity);
    }

    protected PlacesPresenter providePlacesPresenter(PlacesPresenterImpl searchPlacesPresenter) {
        return searchPlacesPresenter;
    }

    protected FooterAdapter provideResultsAdapter(BusServicesDataSource serviceDetails) {
        // controller is inherited, not declared here, and each call yields a new adapter bound to
        // the given data source.
        return new FooterAdapter(serviceDetails, controller);
    }

    Router provideRouter(RouterImpl router) {
        return router;
    }

    protected BusServicesDataSource provideSearchState() {
        return new BusServicesDataSource();
    }

    protected SearchLocationView provideAnalytics(LocationSearchScreenView analyticsBinder) {
        return analyticsBinder;
    }

    protected LocationSearchScreenView provideAnalyticsBinding(LocationSearchScreen screen) {
        return screen;
    }
}
