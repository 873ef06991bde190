package modules;

import analytics.AnalyticsTracker;
import app.departures.recent.RecentDeparturesSuggestion;
import app.journey.RouteSearchView;
import board.DeparturesPresenter;
import com.selridex.main.tabs.livetimes.ui.DeparturesPresentationImpl;
import dagger.Module;
import dagger.Provides;
import departures.ui.DeparturesFragment;
import mc.DeparturesRouter;
import recents.RecentStationsPresenter;

/**
 * Bindings of the live times tab: its host, the journey search controller it sits in, and its list
 * of recent boards, whose picks and toolbar go back to the fragment.
 */
@Module
public class DeparturesFragmentModule {

    private final DeparturesFragment fragment;

    public DeparturesFragmentModule(DeparturesFragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    public RouteSearchView provideSearchPresenter() {
        return (RouteSearchView) fragment.getParentFragment();
    }

    /**
     * A recent board searches its route again (no arrival: the departures of its station); the
     * toolbar opens the station search.
     */
    @Provides
    public RecentStationsPresenter provideRecentStationsPresenter() {
        return new RecentStationsPresenter(new DeparturesPresentationImpl(new DeparturesRouter() {
            @Override
            public void openDepartureBoard(String departureName, String departureCrs, String nlc, String arrivalName,
                                           String arrivalCrs, boolean isTod) {
                String destinationCrs = arrivalCrs == null || arrivalCrs.isEmpty() ? null : arrivalCrs;
                fragment.searchDepartures(departureName, departureCrs, nlc, destinationCrs == null ? null : arrivalName,
                        destinationCrs, isTod);
            }

            @Override
            public void handleToolbarClick() {
                fragment.openStationSearch();
            }
        }));
    }

    @Provides
    public DeparturesPresenter provideDeparturesPresenter(AnalyticsTracker analytics) {
        return new DeparturesPresenter(analytics, new RecentDeparturesSuggestion(analytics));
    }
}
