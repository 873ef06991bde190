/*
 * Provides BusRealTimeMapper from PlanModule.createFormatter. get reaches a null check through two
 * static helpers.
 */
package plan.di;

import plan.bus.BusRealTimeMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlanFormatterFactory implements Factory<BusRealTimeMapper>
{
    private final PlanModule module;

    public PlanFormatterFactory(PlanModule planModule)
    {
        this.module = planModule;
    }

    public static PlanFormatterFactory create(PlanModule planModule)
    {
        return new PlanFormatterFactory(planModule);
    }

    @Override
    public BusRealTimeMapper get()
    {
        return provideFormatter(this.module);
    }

    public static BusRealTimeMapper provideFormatter(PlanModule planModule)
    {
        return provideFormatterNonNull(planModule);
    }

    public static BusRealTimeMapper provideFormatterNonNull(PlanModule planModule)
    {
        // createFormatter constructs a new BusRealTimeMapper on every call. Separate gets
        // therefore return distinct instances, and this check cannot fail.
        return Preconditions.checkNotNull(planModule.createFormatter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
