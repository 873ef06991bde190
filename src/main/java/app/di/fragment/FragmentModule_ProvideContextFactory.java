/*
 * Exposes FragmentModule.provideContext as a Factory<Context>. Every path runs through
 * proxyProvideContext, which checks the result for null.
 */
package app.di.fragment;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvideContextFactory implements Factory<Context> {
    private final app.di.fragment.FragmentModule module;

    public FragmentModule_ProvideContextFactory(app.di.fragment.FragmentModule module) {
        this.module = module;
    }

    public static app.di.fragment.FragmentModule_ProvideContextFactory create(app.di.fragment.FragmentModule module) {
        return new app.di.fragment.FragmentModule_ProvideContextFactory(module);
    }

    public static Context proxyProvideContext(app.di.fragment.FragmentModule instance) {
        // The context is the fragment's activity, so this throws NullPointerException when the
        // fragment has no activity attached.
        return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Context get() {
        // Each get() asks the module again, so the context follows the fragment's current activity
        // instead of a stored one.
        return provideContext(module);
    }

    public static Context provideContext(app.di.fragment.FragmentModule instance) {
        return proxyProvideContext(instance);
    }
}
