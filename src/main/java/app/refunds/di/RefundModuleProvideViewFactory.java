/*
 * Dagger factory for RefundReasonDetailView. It takes a RefundReasonDetailPresenter from its
 * provider and hands it to RefundModule.provideView, which builds the view around it. get resolves
 * the provider through proxyProvide, and provide rejects a null view with a failure before it
 * reaches the caller.
 */
package app.refunds.di;

import app.refund.selvodor.RefundReasonDetailView;
import com.selridex.feature.refunds.refundreasondetail.mvi.RefundReasonDetailPresenter;
import dagger.internal.Preconditions;

public final class RefundModuleProvideViewFactory implements dagger.internal.Factory<RefundReasonDetailView>
{
    private final RefundModule module;

    private final javax.inject.Provider<RefundReasonDetailPresenter> provider;

    public RefundModuleProvideViewFactory(RefundModule module,
                                              javax.inject.Provider<RefundReasonDetailPresenter> provider)
    {
        this.module = module;

        this.provider = provider;
    }

    @Override
    public RefundReasonDetailView get()
    {
        return proxyProvide(module, provider);
    }

    /**
     * Static form of the constructor, keeping the module and the still-unresolved presenter
     * provider.
     */
    public static RefundModuleProvideViewFactory create(RefundModule module,
                                                            javax.inject.Provider<RefundReasonDetailPresenter> provider)
    {
        return new RefundModuleProvideViewFactory(module,  provider);
    }

    public static RefundReasonDetailView proxyProvide(RefundModule instance, javax.inject.Provider<RefundReasonDetailPresenter> presenter)
    {
        // The presenter is fetched here, with one provider get for each view built.
        return provide(instance, presenter.get());
    }

    public static RefundReasonDetailView provide(RefundModule instance, RefundReasonDetailPresenter presenter)
    {
        return Preconditions
                .checkNotNull(instance.provideView(presenter),
                        "Cannot return null from a non-@Nullable @Provides method");
    }
}
