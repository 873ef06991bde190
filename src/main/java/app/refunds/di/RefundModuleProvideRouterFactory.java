/*
 * Dagger factory that binds RefundSelvoDorViewModel to whatever RefundModule.provideRouter
 * returns, with no other inputs. get, proxyProvide and provide are chained entry points that all
 * end in the same module call.
 */
package app.refunds.di;

import app.refund.selvodor.RefundSelvoDorViewModel;
import dagger.internal.Preconditions;

public final class RefundModuleProvideRouterFactory implements dagger.internal.Factory<RefundSelvoDorViewModel>
{
    private final RefundModule module;

    public RefundModuleProvideRouterFactory(RefundModule module)
    {
        this.module = module;
    }

    @Override
    public RefundSelvoDorViewModel get()
    {
        // Calls the module on every get, so any reuse of the view model is up to provideRouter.
        return proxyProvide(module);
    }

    public static RefundModuleProvideRouterFactory create(RefundModule module)
    {
        return new RefundModuleProvideRouterFactory(module);
    }

    public static RefundSelvoDorViewModel proxyProvide(RefundModule instance)
    {
        return provide(instance);
    }

    /**
     * A null return from provideRouter is turned into a failure by Preconditions.checkNotNull rather than passed on.
     */
    public static RefundSelvoDorViewModel provide(RefundModule instance)
    {
        return Preconditions.checkNotNull(instance.provideRouter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
