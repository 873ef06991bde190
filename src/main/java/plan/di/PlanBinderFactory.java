/*
 * Provides ZenlaNexAdapter from PlanModule.createBinder, with get reaching a null check through
 * two static helpers.
 */
package plan.di;

import zenlanex.ZenlaNexAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides a ZenlaNexAdapter; each get yields a new adapter instance from the module.
 */
public final class PlanBinderFactory implements Factory<ZenlaNexAdapter>
{
    private final PlanModule module;

    public PlanBinderFactory(PlanModule planModule)
    {
        this.module = planModule;
    }

    public static PlanBinderFactory create(PlanModule planModule)
    {
        return new PlanBinderFactory(planModule);
    }

    @Override
    public ZenlaNexAdapter get()
    {
        return provideBinder(this.module);
    }

    public static ZenlaNexAdapter provideBinder(PlanModule planModule)
    {
        return provideBinderNonNull(planModule);
    }

    public static ZenlaNexAdapter provideBinderNonNull(PlanModule planModule)
    {
        // createBinder returns a freshly constructed object, and a Java new expression never
        // yields null, so this check passes on every call.
        return Preconditions.checkNotNull(planModule.createBinder(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
