/*
 * The fragment itself is the RensaRenView. Its parent, cast to RouteSearchView, is the navigator.
 * A Java cast of a null parent yields null rather than failing. Unscoped providers build a new
 * BoardFooter and TrainDeparturesScreen each time they are requested, and both need the fragment
 * attached, since requireActivity throws otherwise.
 */
package di;

import androidx.appcompat.app.AppCompatActivity;

import analytics.AnalyticsTracker;
import app.journey.RouteSearchView;
import app.rensaren.RensaRenFragment;
import app.rensaren.RensaRenView;
import dagger.Module;
import dagger.Provides;
import departures.TrainDeparturesScreen;
import footer.BoardFooter;
import tracking.FavouriteEventTracker;
import tracking.FavouriteTracker;

/**
 * Bindings of the rail departure board: the fragment is the presenter's view, its parent the
 * journey search that opens details and disruptions; one screen object draws the board and its
 * favourite toggle, and its footer acts on the board.
 */
@Module
public class RensaRenModule {

    private final RensaRenFragment fragment;

    public RensaRenModule(RensaRenFragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    public RensaRenView provideView() {
        return fragment;
    }

    @Provides
    public RouteSearchView provideNavigator() {
        return (RouteSearchView) fragment.getParentFragment();
    }

    @Provides
    public BoardFooter provideFooterActions() {
        // The footer gets the fragment as its board, so footer actions go straight to it.
        return new BoardFooter((AppCompatActivity) fragment.requireActivity(), fragment);
    }

    @Provides
    public TrainDeparturesScreen provideDeparturesView(BoardFooter footer) {
        // The screen receives the footer from the method above; it is the footer whose
        // onViewCreated the screen calls.
        return new TrainDeparturesScreen((AppCompatActivity) fragment.requireActivity(), fragment, footer);
    }

    @Provides
    public FavouriteTracker provideFavouriteTracker(AnalyticsTracker analytics) {
        return new FavouriteEventTracker(analytics);
    }
}
