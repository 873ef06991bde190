/*
 * Returns the Context that the RailTicketsModule provides and needs nothing else.
 */
package app.di.providers;

import android.content.Context;

import dagger.internal.Factory;

public final class ContextFactory implements Factory<Context> {
    private final RailTicketsModule module;

    public ContextFactory(RailTicketsModule module) {
        this.module = module;
    }

    public static Context proxyProvideContext(RailTicketsModule instance) {
        return provideContext(instance);
    }

    public static ContextFactory create(RailTicketsModule module) {
        return new ContextFactory(module);
    }

    public static Context provideContext(RailTicketsModule instance) {
        // Unlike the checked factories here, the result is passed through as is, so a null from
        // the module reaches the caller.
        return instance.provideContext();
    }

    @Override
    public Context get() {
        return proxyProvideContext(this.module);
    }
}
