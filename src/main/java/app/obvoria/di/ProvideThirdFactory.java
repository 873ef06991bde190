/*
 * Supplies NavigationCallbacks from ObvoRiaModule.provideThird, which returns the module's
 * CollectActivity; get goes through the static proxy and checked helpers and refuses a null
 * result.
 */
package app.obvoria.di;

import app.navigation.NavigationCallbacks;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideThirdFactory implements Factory<NavigationCallbacks> {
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

    public static NavigationCallbacks checkedProvideThird(ObvoRiaModule instance) {
        // No provider is needed because the value comes from the module's own field; a null
        // activity throws a NullPointerException here.
        return Preconditions.checkNotNull(instance.provideThird(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
