/*
 * A module instance is built around one fragment, so every binding it makes is tied to that
 * fragment. Those bindings are the parent route search screen, a presenter that draws into the
 * fragment, and a ticket presenter that loads through the backend. The calling-points tracker
 * built here is passed to the drawing presenter. None of the bindings is scoped, so each request
 * creates new objects.
 */
package ui;

import analytics.AnalyticsTracker;
import api.BackendApi;
import app.config2.FlavourProvider;
import app.injection4.CallingPointsAdapter;
import app.injection4.CallingPointsSectionAdapter;
import app.injection4.PresenterMembersInjector;
import app.injection4.RailCallingPointsPresenter;
import app.injection4.RailServiceView;
import app.journey.RouteSearchView;
import app.journey.loading.StateHolder;
import app.mistral.analytics.MistralCallingPointsAnalytics;
import app.mistral.analytics.MistralCallingPointsTracker;
import app.rx.SchedulerProvider;
import app.tickets.TicketPresenter;
import app.tickets.TicketView;
import dagger.Module;
import dagger.Provides;
import plan.rail.RailCallingPointsFragment;

/**
 * Bindings of the rail calling points screen: the route search screen it sits in, the presenter
 * that draws the service, the presenter that loads it, and its screen tracker.
 */
@Module
public class RailCallingPointsModule {

    /**
     * The fragment the module was built for; every binding reads it or wraps it.
     */
    private final RailCallingPointsFragment fragment;

    public RailCallingPointsModule(RailCallingPointsFragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    public RouteSearchView provideParentController() {
        // The parent fragment must implement RouteSearchView, or this cast throws
        // ClassCastException.
        return (RouteSearchView) fragment.getParentFragment();
    }

    @Provides
    public MistralCallingPointsAnalytics provideAnalytics(AnalyticsTracker tracker) {
        return new MistralCallingPointsTracker(tracker);
    }

    /**
     * requireContext and requireActivity throw IllegalStateException if the fragment is not
     * attached, so this binding resolves only after attach.
     */
    @Provides
    public RailServiceView providePresentation(FlavourProvider flavourProvider, MistralCallingPointsAnalytics analytics) {
        RailCallingPointsPresenter presenter = new RailCallingPointsPresenter(fragment,
                new CallingPointsSectionAdapter(new CallingPointsAdapter()), fragment.requireContext(),
                fragment.requireActivity(), flavourProvider, analytics);
        // The StateHolder goes in through the members injector after construction rather than
        // through the constructor, and a new holder is made each time.
        PresenterMembersInjector.injectDependency(presenter, new StateHolder());
        return presenter;
    }

    /**
     * The presenter gets the fragment itself as its view, along with the backend and the
     * schedulers.
     */
    @Provides
    public TicketView provideNetworkManager(BackendApi api, SchedulerProvider schedulers) {
        return new TicketPresenter(fragment, api, schedulers);
    }
}
