/*
 * Provides BusCodeMapper from PlanModule.createMapper. get reaches a null check through two static
 * helpers.
 */
package plan.di;

import plan.bus.BusCodeMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlanMapperFactory implements Factory<BusCodeMapper>
{
    private final PlanModule module;

    public PlanMapperFactory(PlanModule planModule)
    {
        this.module = planModule;
    }

    public static PlanMapperFactory create(PlanModule planModule)
    {
        return new PlanMapperFactory(planModule);
    }

    @Override
    public BusCodeMapper get()
    {
        return provideMapper(this.module);
    }

    public static BusCodeMapper provideMapper(PlanModule planModule)
    {
        return provideMapperNonNull(planModule);
    }

    public static BusCodeMapper provideMapperNonNull(PlanModule planModule)
    {
        // createMapper uses new on each call, so every get returns a distinct BusCodeMapper and
        // this check never throws.
        return Preconditions.checkNotNull(planModule.createMapper(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
