package app.refunds.di;

import app.refund.selvodor.RefundSelvoDorViewModel;
import v60.g_2;

/**
 * Factory for the ticket selection view model, which the module exposes under provideRouter.
 */
public final class RefundModuleProvideRouterFactory implements v60.d_2<RefundSelvoDorViewModel>
{
    private final RefundModule module;

    public RefundModuleProvideRouterFactory(RefundModule module)
    {
        this.module = module;
    }

    @Override
    public RefundSelvoDorViewModel get()
    {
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
     * A null return from provideRouter is turned into a failure by g_2.c rather than passed on.
     */
    public static RefundSelvoDorViewModel provide(RefundModule instance)
    {
        return g_2.c(instance.provideRouter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
