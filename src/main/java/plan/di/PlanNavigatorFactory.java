/*
 * Provides PlanNavigator. Each get obtains a PlanNavigatorImpl from the injected provider and
 * passes it through PlanModule.bindNavigator, which returns it unchanged as the interface. A null
 * check follows before it is handed out.
 */
package plan.di;

import plan.navigation.PlanNavigator;
import plan.navigation.PlanNavigatorImpl;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlanNavigatorFactory implements Factory<PlanNavigator>
{
    private final PlanModule module;
    /**
     * This provider is invoked once per get, not at construction. Instance sharing between gets is
     * decided by the provider's scope.
     */
    private final Provider<PlanNavigatorImpl> navigatorProvider;

    public PlanNavigatorFactory(PlanModule planModule, Provider<PlanNavigatorImpl> provider)
    {
        this.module = planModule;
        this.navigatorProvider = provider;
    }

    public static PlanNavigatorFactory create(PlanModule planModule, Provider<PlanNavigatorImpl> provider)
    {
        return new PlanNavigatorFactory(planModule, provider);
    }

    @Override
    public PlanNavigator get()
    {
        return provideNavigator(this.module, this.navigatorProvider);
    }

    public static PlanNavigator provideNavigator(PlanModule planModule, Provider<PlanNavigatorImpl> provider)
    {
        return provideNavigatorNonNull(planModule, provider.get());
    }

    public static PlanNavigator provideNavigatorNonNull(PlanModule planModule, PlanNavigatorImpl impl)
    {
        // bindNavigator is an identity upcast, so a failure here can only come from the provider
        // returning null.
        return Preconditions.checkNotNull(planModule.bindNavigator(impl), "Cannot return null from a non-@Nullable @Provides method");
    }
}
