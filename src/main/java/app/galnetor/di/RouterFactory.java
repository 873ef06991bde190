/*
 * Supplies the GalneTorNavigator from GalneTorModule.provideRouter, which returns the module's
 * activity. get and provideRouter both go through proxyProvideRouter. It rejects a null navigator
 * with a NullPointerException, for example when the module was built with a null activity.
 */
package app.galnetor.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.galnetor.navigation.GalneTorNavigator;

public final class RouterFactory implements Factory<GalneTorNavigator> {
    private final GalneTorModule module;

    public RouterFactory(GalneTorModule module) {
        this.module = module;
    }

    @Override
    public GalneTorNavigator get() {
        return proxyProvideRouter(module);
    }

    public static RouterFactory create(GalneTorModule module) {
        return new RouterFactory(module);
    }

    public static GalneTorNavigator provideRouter(GalneTorModule instance) {
        return proxyProvideRouter(instance);
    }

    public static GalneTorNavigator proxyProvideRouter(GalneTorModule instance) {
        return Preconditions.checkNotNull(instance.provideRouter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
