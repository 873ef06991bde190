/*
 * Provides InfoScreenRouter. Each get pulls an InfoScreenRouterImpl from the injected provider and
 * hands it to CoreModule.bindPlanStore, which returns it unchanged as the interface. The result is
 * then null-checked before it is returned.
 */
package core.di;

import app.infoscreen.InfoScreenRouter;
import app.infoscreen.InfoScreenRouterImpl;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CorePlanStoreFactory implements Factory<InfoScreenRouter>
{
    private final CoreModule module;
    /**
     * This provider is consulted lazily, inside get, so building this factory never creates an
     * InfoScreenRouterImpl.
     */
    private final Provider<InfoScreenRouterImpl> planStoreProvider;

    public CorePlanStoreFactory(CoreModule coreModule, Provider<InfoScreenRouterImpl> provider)
    {
        this.module = coreModule;
        this.planStoreProvider = provider;
    }

    public static CorePlanStoreFactory create(CoreModule coreModule, Provider<InfoScreenRouterImpl> provider)
    {
        return new CorePlanStoreFactory(coreModule, provider);
    }

    @Override
    public InfoScreenRouter get()
    {
        return providePlanStore(this.module, this.planStoreProvider);
    }

    public static InfoScreenRouter providePlanStore(CoreModule coreModule, Provider<InfoScreenRouterImpl> provider)
    {
        return providePlanStoreNonNull(coreModule, provider.get());
    }

    public static InfoScreenRouter providePlanStoreNonNull(CoreModule coreModule, InfoScreenRouterImpl impl)
    {
        // Because bindPlanStore is an identity cast, a NullPointerException here traces back to
        // the provider returning null.
        return Preconditions.checkNotNull(coreModule.bindPlanStore(impl), "Cannot return null from a non-@Nullable @Provides method");
    }
}
