/*
 * Dagger factory for the RefundsParentView binding. It needs no inputs and calls
 * RefundModule.provideParent on the held module each time get runs.
 */
package app.refunds.di;

import com.selridex.feature.refunds.parent.RefundsParentView;
import dagger.internal.Preconditions;

public final class RefundModuleProvideParentFactory implements dagger.internal.Factory<RefundsParentView>
{
    private final RefundModule module;

    public RefundModuleProvideParentFactory(RefundModule module)
    {
        this.module = module;
    }

    @Override
    public RefundsParentView get()
    {
        return proxyProvide(module);
    }

    public static RefundModuleProvideParentFactory create(RefundModule module)
    {
        return new RefundModuleProvideParentFactory(module);
    }

    public static RefundsParentView proxyProvide(RefundModule instance)
    {
        return provide(instance);
    }

    public static RefundsParentView provide(RefundModule instance)
    {
        // A null from provideParent throws here with the message below instead of being returned.
        return Preconditions.checkNotNull(instance.provideParent(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
