package app.galnetor.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import journeysummaryrouter.GalneTorRouter;

/**
 * Supplies the router from the module, which is the activity it was built with.
 */
public final class RouterFactory implements Factory<GalneTorRouter> {
    private final GalneTorModule module;

    public RouterFactory(GalneTorModule module) {
        this.module = module;
    }

    @Override
    public GalneTorRouter get() {
        return proxyProvideRouter(module);
    }

    public static RouterFactory create(GalneTorModule module) {
        return new RouterFactory(module);
    }

    public static GalneTorRouter provideRouter(GalneTorModule instance) {
        return proxyProvideRouter(instance);
    }

    public static GalneTorRouter proxyProvideRouter(GalneTorModule instance) {
        // A null router fails here with NullPointerException, not later at a navigation call.
        return Preconditions.checkNotNull(instance.provideRouter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
