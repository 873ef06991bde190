/*
 * Provides an Android Context taken from PlanModule's BusRealTimeFragment. get reaches a null
 * check through two static helpers.
 */
package plan.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlanContextFactory implements Factory<Context>
{
    private final PlanModule module;

    public PlanContextFactory(PlanModule planModule)
    {
        this.module = planModule;
    }

    public static PlanContextFactory create(PlanModule planModule)
    {
        return new PlanContextFactory(planModule);
    }

    @Override
    public Context get()
    {
        return provideContext(this.module);
    }

    public static Context provideContext(PlanModule planModule)
    {
        return provideContextNonNull(planModule);
    }

    public static Context provideContextNonNull(PlanModule planModule)
    {
        // getContext reads host.getContext() on each call. A null result becomes a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(planModule.getContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
