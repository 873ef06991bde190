/*
 * Supplies the parent fragment as a RouteSearchView through FragmentModule.provideParentCallbacks.
 * Every path ends at proxyProvideParentCallbacks.
 */
package app.di.fragment;

import app.journey.RouteSearchView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvideParentCallbacksFactory implements Factory<RouteSearchView> {
    private final FragmentModule module;

    public FragmentModule_ProvideParentCallbacksFactory(FragmentModule module) {
        this.module = module;
    }

    public static FragmentModule_ProvideParentCallbacksFactory create(FragmentModule module) {
        return new FragmentModule_ProvideParentCallbacksFactory(module);
    }

    public static RouteSearchView proxyProvideParentCallbacks(FragmentModule instance) {
        // A fragment with no parent yields null from the cast, and this line throws. A parent of
        // another type fails earlier inside the module with ClassCastException.
        return Preconditions.checkNotNull(instance.provideParentCallbacks(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RouteSearchView get() {
        return provideParentCallbacks(module);
    }

    public static RouteSearchView provideParentCallbacks(FragmentModule instance) {
        return proxyProvideParentCallbacks(instance);
    }
}
