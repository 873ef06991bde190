package app.obvoria.di;

import app.navigation.NavigationCallbacks;
import v60.d_2;
import v60.g_2;

/**
 * Needs no other provider, because the module already holds the activity it returns.
 */
public final class ProvideThirdFactory implements d_2<NavigationCallbacks> {
    private final ObvoRiaModule module;

    public ProvideThirdFactory(ObvoRiaModule module) {
        this.module = module;
    }

    public static ProvideThirdFactory create(ObvoRiaModule module) {
        return new ProvideThirdFactory(module);
    }

    @Override
    public NavigationCallbacks get() {
        return proxyProvideThird(module);
    }

    public static NavigationCallbacks proxyProvideThird(ObvoRiaModule instance) {
        return checkedProvideThird(instance);
    }

    /**
     * Same rule against null as the other provides methods.
     */
    public static NavigationCallbacks checkedProvideThird(ObvoRiaModule instance) {
        return g_2.c(instance.provideThird(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
