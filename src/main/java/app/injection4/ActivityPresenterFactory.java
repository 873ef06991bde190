/*
 * Builds a RailCallingPointsPresenter on each get() from seven providers. Six feed the constructor
 * in a fixed order; the seventh, a StateHolder, is set afterwards by PresenterMembersInjector into
 * the presenter's reducer field. The fields hold providers, not values, so nothing is resolved
 * until get() or createPresenter runs, and each call resolves all seven again. create is a static
 * alternative to the constructor.
 */
package app.injection4;

import android.app.Activity;
import android.content.Context;

import app.config2.FlavourProvider;
import app.inject.Provider;
import app.journey.loading.StateHolder;
import app.mistral.analytics.MistralCallingPointsAnalytics;
import plan.rail.RailServiceView;

import dagger.internal.Factory;

public final class ActivityPresenterFactory implements Factory<RailCallingPointsPresenter> {
    private final Provider<RailServiceView> railServiceView;

    private final Provider<CallingPointsSectionAdapter> callingPointsSectionAdapter;

    private final Provider<Context> context;

    private final Provider<Activity> activity;

    private final Provider<FlavourProvider> flavourProvider;

    private final Provider<MistralCallingPointsAnalytics> analytics;

    private final Provider<StateHolder> stateHolder;

    public ActivityPresenterFactory(Provider<RailServiceView> railServiceView, Provider<CallingPointsSectionAdapter> callingPointsSectionAdapter, Provider<Context> context, Provider<Activity> activity, Provider<FlavourProvider> flavourProvider, Provider<MistralCallingPointsAnalytics> analytics, Provider<StateHolder> stateHolder) {
        this.railServiceView = railServiceView;
        this.callingPointsSectionAdapter = callingPointsSectionAdapter;
        this.context = context;
        this.activity = activity;
        this.flavourProvider = flavourProvider;
        this.analytics = analytics;
        this.stateHolder = stateHolder;
    }

    public static ActivityPresenterFactory create(Provider<RailServiceView> railServiceView, Provider<CallingPointsSectionAdapter> callingPointsSectionAdapter, Provider<Context> context, Provider<Activity> activity, Provider<FlavourProvider> flavourProvider, Provider<MistralCallingPointsAnalytics> analytics, Provider<StateHolder> stateHolder) {
        return new ActivityPresenterFactory(railServiceView, callingPointsSectionAdapter, context, activity, flavourProvider, analytics, stateHolder);
    }

    public static RailCallingPointsPresenter createPresenter(Provider<RailServiceView> railServiceView, Provider<CallingPointsSectionAdapter> callingPointsSectionAdapter, Provider<Context> context, Provider<Activity> activity, Provider<FlavourProvider> flavourProvider, Provider<MistralCallingPointsAnalytics> analytics, Provider<StateHolder> stateHolder) {
        // Java evaluates these get() calls left to right, so if one provider throws, the later
        // ones are not called and no presenter is built.
        RailCallingPointsPresenter instance = new RailCallingPointsPresenter(railServiceView.get(), callingPointsSectionAdapter.get(), context.get(), activity.get(), flavourProvider.get(), analytics.get());

        // This runs only after the constructor returns, so reducer is not yet set by this factory
        // while the presenter's constructor runs.
        PresenterMembersInjector.injectDependency(instance, stateHolder.get());
        return instance;
    }

    @Override
    public RailCallingPointsPresenter get() {
        // The stored providers are passed on each call, so every get() builds a new presenter
        // instead of returning a cached one.
        return createPresenter(railServiceView, callingPointsSectionAdapter, context, activity, flavourProvider, analytics, stateHolder);
    }
}
