/*
 * Provides RouteSearchView by casting the module's host fragment's parent fragment. get reaches a
 * null check through two static helpers.
 */
package plan.di;

import app.journey.RouteSearchView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlanParentScreenFactory implements Factory<RouteSearchView>
{
    private final PlanModule module;

    public PlanParentScreenFactory(PlanModule planModule)
    {
        this.module = planModule;
    }

    public static PlanParentScreenFactory create(PlanModule planModule)
    {
        return new PlanParentScreenFactory(planModule);
    }

    @Override
    public RouteSearchView get()
    {
        return provideParentScreen(this.module);
    }

    public static RouteSearchView provideParentScreen(PlanModule planModule)
    {
        return provideParentScreenNonNull(planModule);
    }

    public static RouteSearchView provideParentScreenNonNull(PlanModule planModule)
    {
        // Two different failures are possible here. A fragment without a parent throws a
        // NullPointerException with this message, while a parent of another type throws
        // ClassCastException inside getParentScreen before this check runs.
        return Preconditions.checkNotNull(planModule.getParentScreen(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
