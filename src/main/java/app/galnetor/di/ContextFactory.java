/*
 * Supplies the Android Context held by GalneTorModule, which is the module's activity. get,
 * provideContext and proxyProvideContext all end in the module's getContext. A null result there
 * throws a NullPointerException with the given message instead of being returned.
 */
package app.galnetor.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
    private final GalneTorModule module;

    public ContextFactory(GalneTorModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return proxyProvideContext(module);
    }

    public static ContextFactory create(GalneTorModule module) {
        return new ContextFactory(module);
    }

    public static Context provideContext(GalneTorModule instance) {
        return proxyProvideContext(instance);
    }

    public static Context proxyProvideContext(GalneTorModule instance) {
        return Preconditions.checkNotNull(instance.getContext(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
