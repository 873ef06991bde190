/*
 * Adapts ObvoRiaModule.provideContext to a Dagger Factory: get calls proxyProvideContext, which
 * calls checkedProvideContext, which asks the module and rejects a null result.
 */
package app.obvoria.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideContextFactory implements Factory<Context> {
    private final ObvoRiaModule module;

    public ProvideContextFactory(ObvoRiaModule module) {
        this.module = module;
    }

    public static ProvideContextFactory create(ObvoRiaModule module) {
        return new ProvideContextFactory(module);
    }

    @Override
    public Context get() {
        return proxyProvideContext(module);
    }

    public static Context proxyProvideContext(ObvoRiaModule instance) {
        return checkedProvideContext(instance);
    }

    public static Context checkedProvideContext(ObvoRiaModule instance) {
        // Preconditions.checkNotNull throws a NullPointerException carrying this message when the
        // module returns null, so get never hands out a null Context.
        return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
