/*
 * Provides the Activity that hosts the BusRealTimeFragment held by PlanModule. get goes through
 * two static helpers to the module's getActivity and a null check.
 */
package plan.di;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlanActivityFactory implements Factory<Activity>
{
    private final PlanModule module;

    public PlanActivityFactory(PlanModule planModule)
    {
        this.module = planModule;
    }

    public static PlanActivityFactory create(PlanModule planModule)
    {
        return new PlanActivityFactory(planModule);
    }

    @Override
    public Activity get()
    {
        return provideActivity(this.module);
    }

    public static Activity provideActivity(PlanModule planModule)
    {
        return provideActivityNonNull(planModule);
    }

    public static Activity provideActivityNonNull(PlanModule planModule)
    {
        // getActivity reads host.getActivity() on each call. A fragment with no activity therefore
        // throws here with this message instead of injecting null.
        return Preconditions.checkNotNull(planModule.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
