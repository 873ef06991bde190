/*
 * Provides PlanFilter. Each get obtains a PlanFilterImpl from the injected provider and passes it
 * through PlanModule.bindFilter, which returns it unchanged under the interface type. A null check
 * follows.
 */
package plan.di;

import plan.filter.PlanFilter;
import plan.filter.PlanFilterImpl;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlanFilterFactory implements Factory<PlanFilter>
{
    private final PlanModule module;
    /**
     * This provider is called inside get, once per request. Whether that creates a new
     * PlanFilterImpl each time depends on the provider's scope.
     */
    private final Provider<PlanFilterImpl> filterProvider;

    public PlanFilterFactory(PlanModule planModule, Provider<PlanFilterImpl> provider)
    {
        this.module = planModule;
        this.filterProvider = provider;
    }

    public static PlanFilterFactory create(PlanModule planModule, Provider<PlanFilterImpl> provider)
    {
        return new PlanFilterFactory(planModule, provider);
    }

    @Override
    public PlanFilter get()
    {
        return provideFilter(this.module, this.filterProvider);
    }

    public static PlanFilter provideFilter(PlanModule planModule, Provider<PlanFilterImpl> provider)
    {
        return provideFilterNonNull(planModule, provider.get());
    }

    public static PlanFilter provideFilterNonNull(PlanModule planModule, PlanFilterImpl impl)
    {
        // bindFilter is an identity upcast, so a failure here means the provider returned null.
        return Preconditions.checkNotNull(planModule.bindFilter(impl), "Cannot return null from a non-@Nullable @Provides method");
    }
}
