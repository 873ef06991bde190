/*
 * Provides BusRealTimeView. PlanModule.getCallbacks answers with the BusRealTimeFragment the
 * module was constructed with, so the injected callbacks object is that fragment.
 */
package plan.di;

import app.bus.realtime.BusRealTimeView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlanCallbacksFactory implements Factory<BusRealTimeView>
{
    private final PlanModule module;

    public PlanCallbacksFactory(PlanModule planModule)
    {
        this.module = planModule;
    }

    public static PlanCallbacksFactory create(PlanModule planModule)
    {
        return new PlanCallbacksFactory(planModule);
    }

    @Override
    public BusRealTimeView get()
    {
        return provideCallbacks(this.module);
    }

    public static BusRealTimeView provideCallbacks(PlanModule planModule)
    {
        return provideCallbacksNonNull(planModule);
    }

    public static BusRealTimeView provideCallbacksNonNull(PlanModule planModule)
    {
        // This check fails only when PlanModule was built with a null host.
        return Preconditions.checkNotNull(planModule.getCallbacks(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
