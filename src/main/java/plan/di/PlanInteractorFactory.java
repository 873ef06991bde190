/*
 * Provides BusDepartureBoardTracker. Each get pulls a BusDepartureBoardTrackerImpl from the
 * injected provider and passes it through PlanModule.bindInteractor, which returns it unchanged as
 * the interface. A null check guards the result.
 */
package plan.di;

import app.bus.departureboard.BusDepartureBoardTracker;
import app.bus.departureboard.BusDepartureBoardTrackerImpl;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlanInteractorFactory implements Factory<BusDepartureBoardTracker>
{
    private final PlanModule module;
    /**
     * The provider is resolved lazily: construction stores it, and only get calls it. Its own
     * dependencies are built at that moment, so failures surface on get, not here.
     */
    private final Provider<BusDepartureBoardTrackerImpl> interactorProvider;

    public PlanInteractorFactory(PlanModule planModule, Provider<BusDepartureBoardTrackerImpl> provider)
    {
        this.module = planModule;
        this.interactorProvider = provider;
    }

    public static PlanInteractorFactory create(PlanModule planModule, Provider<BusDepartureBoardTrackerImpl> provider)
    {
        return new PlanInteractorFactory(planModule, provider);
    }

    @Override
    public BusDepartureBoardTracker get()
    {
        return provideInteractor(this.module, this.interactorProvider);
    }

    public static BusDepartureBoardTracker provideInteractor(PlanModule planModule, Provider<BusDepartureBoardTrackerImpl> provider)
    {
        return provideInteractorNonNull(planModule, provider.get());
    }

    public static BusDepartureBoardTracker provideInteractorNonNull(PlanModule planModule, BusDepartureBoardTrackerImpl impl)
    {
        // bindInteractor returns its argument, so a NullPointerException with this message points
        // to the provider returning null.
        return Preconditions.checkNotNull(planModule.bindInteractor(impl), "Cannot return null from a non-@Nullable @Provides method");
    }
}
