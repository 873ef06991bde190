/*
 * Holds the binding methods that the generated factories call; the activity goes to
 * ActivityModule, and the activity field it inherits is read again when a FooterAdapter is built.
 */
package dravetra;

import com.selridex.main.tabs.plan.savedplaces.search.controller.SearchSavedPlacesActivity;

import app.di4.ActivityModule;
import app.navigation3.SearchLocationView;
import app.ui.FooterAdapter;
import datasource.BusServicesDataSource;
import dalsadex.FavouritePlaceEventLogger;
import dalsadex.FavouritePlaceEvents;
import searchcontroller.SearchSavedPlacesController;
import interactor.SearchSavedPlacesInteractor;
import interactor.SearchSavedPlacesInteractorImpl;

public class SearchSavedPlacesModule extends ActivityModule{

    public SearchSavedPlacesModule(SearchSavedPlacesActivity activity) {
        super(activity);
    }

    /**
     * Returns its argument unchanged, exposing the concrete logger as FavouritePlaceEvents.
     */
    FavouritePlaceEvents providePresenter(FavouritePlaceEventLogger presenter) {
        return presenter;
    }

    protected SearchSavedPlacesInteractor provideInteractor(SearchSavedPlacesInteractorImpl interactor) {
        return interactor;
    }

    protected BusServicesDataSource provideDataSource() {
        return new BusServicesDataSource();
    }

    /**
     * Each call builds a new FooterAdapter over the given data source.
     */
    protected FooterAdapter provideBuildConfig(BusServicesDataSource dataSource) {
        return new FooterAdapter(dataSource, activity);
    }

    /**
     * The controller itself serves as the SearchLocationView.
     */
    protected SearchLocationView provideAnalytics(SearchSavedPlacesController controller) {
        return controller;
    }
}
