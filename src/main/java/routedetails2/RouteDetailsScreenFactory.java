/*
 * Builds RouteDetailsScreen instances for dependency injection from five providers: navigator,
 * adapter, context, activity and feature flags. newInstance only wraps the providers.
 * provideInstance reads each provider once and passes the values to the screen constructor in that
 * constructor's order. get delegates to provideInstance, so every call yields a new screen built
 * from the providers' current values.
 */
package routedetails2;

import android.app.Activity;
import android.content.Context;

import app.config4.FeatureFlags;
import dagger.internal.Factory;
import app.inject.Provider;

public final class RouteDetailsScreenFactory implements Factory<RouteDetailsScreen> {
    private final Provider<Activity> activityProvider;
    private final Provider<RouteDetailsAdapter> adapterProvider;
    private final Provider<Context> contextProvider;
    /**
     * The navigator type from the routedetails package, not this package's RouteDetailsView.
     */
    private final Provider<routedetails.RouteDetailsView> navigatorProvider;
    private final Provider<FeatureFlags> featureTogglesProvider;

    public RouteDetailsScreenFactory(Provider<routedetails.RouteDetailsView> navigatorProvider,
                                     Provider<RouteDetailsAdapter> adapterProvider,
                                     Provider<Context> contextProvider,
                                     Provider<Activity> activityProvider,
                                     Provider<FeatureFlags> featureTogglesProvider) {
        this.navigatorProvider = navigatorProvider;
        this.adapterProvider = adapterProvider;
        this.contextProvider = contextProvider;
        this.activityProvider = activityProvider;
        this.featureTogglesProvider = featureTogglesProvider;
    }

    public static RouteDetailsScreenFactory newInstance(Provider<routedetails.RouteDetailsView> navigatorProvider,
                                                        Provider<RouteDetailsAdapter> adapterProvider,
                                                        Provider<Context> contextProvider,
                                                        Provider<Activity> activityProvider,
                                                        Provider<FeatureFlags> featureTogglesProvider) {
        return new RouteDetailsScreenFactory(navigatorProvider, adapterProvider, contextProvider, activityProvider,
                featureTogglesProvider);
    }

    public static RouteDetailsScreen provideInstance(Provider<routedetails.RouteDetailsView> navigatorProvider,
                                                     Provider<RouteDetailsAdapter> adapterProvider,
                                                     Provider<Context> contextProvider,
                                                     Provider<Activity> activityProvider,
                                                     Provider<FeatureFlags> featureTogglesProvider) {
        // Argument order must match the RouteDetailsScreen constructor, which differs from the
        // order the fields are declared in. Context and activity come from separate providers.
        return new RouteDetailsScreen(navigatorProvider.get(),
                adapterProvider.get(),
                contextProvider.get(),
                activityProvider.get(),
                featureTogglesProvider.get());
    }

    /**
     * Nothing is cached; each call builds a new screen.
     */
    @Override public RouteDetailsScreen get() {
        return provideInstance(navigatorProvider, adapterProvider, contextProvider, activityProvider,
                featureTogglesProvider);
    }
}
