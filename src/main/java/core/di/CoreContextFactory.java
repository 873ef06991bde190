/*
 * Supplies an Android Context to the injection graph from CoreModule, which reads it from its
 * HostScreen. get, provideContext and provideContextNonNull form a chain of delegations that ends
 * in a single null check.
 */
package core.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreContextFactory implements Factory<Context>
{
    private final CoreModule module;

    public CoreContextFactory(CoreModule coreModule)
    {
        this.module = coreModule;
    }

    public static CoreContextFactory create(CoreModule coreModule)
    {
        return new CoreContextFactory(coreModule);
    }

    @Override
    public Context get()
    {
        return provideContext(this.module);
    }

    public static Context provideContext(CoreModule coreModule)
    {
        return provideContextNonNull(coreModule);
    }

    public static Context provideContextNonNull(CoreModule coreModule)
    {
        // A null context from the host becomes a NullPointerException carrying this message, so
        // dependents never receive null.
        return Preconditions.checkNotNull(coreModule.getContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
