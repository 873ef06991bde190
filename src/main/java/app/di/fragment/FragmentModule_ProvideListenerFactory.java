/*
 * Supplies a RouteDetailsListener by taking a RouteDetailsScreen from the injected provider and
 * returning it through FragmentModule.provideListener. That method hands back the same object
 * under the listener interface. Calls flow from get() to the static provideListener to
 * proxyProvideListener, where the module call and the null check happen.
 */
package app.di.fragment;

import javax.inject.Provider;
import routedetails2.RouteDetailsListener;
import routedetails2.RouteDetailsScreen;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvideListenerFactory implements Factory<RouteDetailsListener> {
    private final FragmentModule module;

    /**
     * Provider of the RouteDetailsScreen that becomes the listener, read once on each get().
     */
    private final Provider<RouteDetailsScreen> groupSearchProvider;

    public FragmentModule_ProvideListenerFactory(FragmentModule module, Provider<RouteDetailsScreen> groupSearchProvider
            ) {
        this.module = module;
        this.groupSearchProvider = groupSearchProvider;
    }

    public static FragmentModule_ProvideListenerFactory create(FragmentModule module, Provider<RouteDetailsScreen> groupSearchProvider
            ) {
        return new FragmentModule_ProvideListenerFactory(module, groupSearchProvider);
    }

    public static RouteDetailsListener proxyProvideListener(FragmentModule instance, RouteDetailsScreen groupSearch
            ) {
        // The result is non-null whenever the provider's screen is non-null, since the module
        // returns its argument unchanged.
        return Preconditions.checkNotNull(instance.provideListener(groupSearch
                ), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RouteDetailsListener get() {
        return provideListener(module, groupSearchProvider
                );
    }

    public static RouteDetailsListener provideListener(FragmentModule instance, Provider<RouteDetailsScreen> groupSearchProvider
            ) {
        return proxyProvideListener(instance, groupSearchProvider.get()
                );
    }
}
