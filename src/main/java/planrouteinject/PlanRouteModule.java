/*
 * Builds the route results screen's collaborators around one PlanRouteFragment. Several providers
 * read that fragment's context, activity or parent fragment, so they must run while the fragment
 * is attached.
 */
package planrouteinject;

import android.content.Context;

import com.selridex.app.controller.BackstackFragment;

import analytics.AnalyticsTracker;
import app.feedback.ApptentiveFeedback;
import app.journey.RouteSearchView;
import app.journey.analytics.JourneyRouteOptionListener;
import app.journey.analytics.JourneyRouteOptionTracker;
import app.journey.results.JourneyResultsView;
import app.journey.results.JourneyResultsViewImpl;
import app.journey.results.RouteListAdapter;
import app.config4.FeatureFlags;
import app.plan.route.PlanRoutePresenter;
import app.plan.route.PlanRoutePresenterImpl;
import app.planning.results.PlanRouteFragment;
import app.rail.net.FirstGroupApi2;
import locationsearch.LocationPresenter;
import locationsearch.LocationPresenterImpl;
import routing.JourneyRouter;
import routing.JourneyRouterImpl;

/**
 * Bindings of the route results screen, tied to its fragment: the fragment is the view of the
 * route search and of the results list, and its parent (the tab's back stack) opens the routes.
 */
public class PlanRouteModule {

    /**
     * The one fragment that every provider wires in, whether as a view, a source of context or a
     * way to reach its parent.
     */
    private final PlanRouteFragment fragment;

    public PlanRouteModule(PlanRouteFragment fragment) {
        this.fragment = fragment;
    }

    public PlanRoutePresenter provideSearchPresenter(FirstGroupApi2 api) {
        return new PlanRoutePresenterImpl(fragment, api);
    }

    public JourneyResultsView provideResultsPresenter(Context context, FeatureFlags featureFlags) {
        // Each call makes a new RouteListAdapter, and requireActivity throws if the fragment has
        // no activity yet.
        return new JourneyResultsViewImpl(fragment, new RouteListAdapter(), context,
                fragment.requireActivity(), featureFlags);
    }

    public JourneyRouter provideTracker(RouteSearchView screens) {
        // The parent fragment must be a BackstackFragment or the cast throws ClassCastException; a
        // null parent passes through as null.
        return new JourneyRouterImpl((BackstackFragment) fragment.getParentFragment(), screens);
    }

    public JourneyRouteOptionListener provideNavigator(ApptentiveFeedback feedback) {
        // The tracker is given the feedback object and the fragment's context.
        return new JourneyRouteOptionTracker(feedback, fragment.requireContext());
    }

    public LocationPresenter provideLocationPresenter(AnalyticsTracker analytics) {
        return new LocationPresenterImpl(analytics);
    }
}
