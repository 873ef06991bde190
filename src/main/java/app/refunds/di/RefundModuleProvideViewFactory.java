package app.refunds.di;

import app.refund.selvodor.RefundReasonDetailView;
import com.selridex.feature.refunds.refundreasondetail.mvi.RefundReasonDetailPresenter;
import v60.g_2;

/**
 * Factory that builds the refund reason detail view from a presenter supplied by a provider.
 */
public final class RefundModuleProvideViewFactory implements v60.d_2<RefundReasonDetailView>
{
    private final RefundModule module;

    private final w70.a_2<RefundReasonDetailPresenter> provider;

    public RefundModuleProvideViewFactory(RefundModule module,
                                              w70.a_2<RefundReasonDetailPresenter> provider)
    {
        this.module = module;

        this.provider = provider;
    }

    @Override
    public RefundReasonDetailView get()
    {
        return proxyProvide(module, provider);
    }

    public static RefundModuleProvideViewFactory create(RefundModule module,
                                                            w70.a_2<RefundReasonDetailPresenter> provider)
    {
        return new RefundModuleProvideViewFactory(module,  provider);
    }

    /**
     * The presenter is taken from the provider on each call, so the view gets whatever instance
     * that provider hands out.
     */
    public static RefundReasonDetailView proxyProvide(RefundModule instance, w70.a_2<RefundReasonDetailPresenter> presenter)
    {
        return provide(instance, presenter.get());
    }

    public static RefundReasonDetailView provide(RefundModule instance, RefundReasonDetailPresenter presenter)
    {
        return g_2
                .c(instance.provideView(presenter),
                        "Cannot return null from a non-@Nullable @Provides method");
    }
}
