/*
 * Builds a RefundReasonDetailPresenter for dependency injection from six providers. Five are
 * resolved and passed to the constructor, and the sixth, a RefundStore, is set on the finished
 * instance through RefundStoreInjector. The constructor and create only store the providers, while
 * get delegates to newInstance, so each get call resolves every provider once and returns a new
 * presenter.
 */
package app.refund.selvodor;

import app.config2.ResourceProvider;

import javax.inject.Provider;

import app.refunds.RefundStore;

import app.rx.SchedulerProvider;

import postsales.PostSalesRepository;

import analytics.Analytics2;

import dagger.internal.Factory;

import refundinject.RefundStoreInjector;

import com.selridex.feature.refunds.refundreasondetail.mvi.RefundReasonDetailPresenter;

public final class RefundReasonDetailPresenter_Factory implements Factory<RefundReasonDetailPresenter> {
    /**
     * Go by the type parameter, not the field name: refundRepository supplies Analytics2,
     * refundFlowRouter the RefundSelvoDorViewModel, analytics the ResourceProvider, featureFlags
     * the PostSalesRepository, stringProvider the SchedulerProvider and mapper the RefundStore.
     */
    private final Provider<Analytics2> refundRepository;
    private final Provider<RefundSelvoDorViewModel> refundFlowRouter;
    private final Provider<ResourceProvider> analytics;
    private final Provider<PostSalesRepository> featureFlags;
    private final Provider<SchedulerProvider> stringProvider;
    private final Provider<RefundStore> mapper;

    public RefundReasonDetailPresenter_Factory(Provider<Analytics2> refundRepository, Provider<RefundSelvoDorViewModel> refundFlowRouter, Provider<ResourceProvider> analytics, Provider<PostSalesRepository> featureFlags, Provider<SchedulerProvider> stringProvider, Provider<RefundStore> mapper) {
        this.refundRepository = refundRepository;
        this.refundFlowRouter = refundFlowRouter;
        this.analytics = analytics;
        this.featureFlags = featureFlags;
        this.stringProvider = stringProvider;
        this.mapper = mapper;
    }

    @Override
    public RefundReasonDetailPresenter get() {
        return newInstance(refundRepository, refundFlowRouter, analytics, featureFlags, stringProvider, mapper);
    }

    public static RefundReasonDetailPresenter_Factory create(Provider<Analytics2> refundRepository, Provider<RefundSelvoDorViewModel> refundFlowRouter, Provider<ResourceProvider> analytics, Provider<PostSalesRepository> featureFlags, Provider<SchedulerProvider> stringProvider, Provider<RefundStore> mapper) {
        return new RefundReasonDetailPresenter_Factory(refundRepository, refundFlowRouter, analytics, featureFlags, stringProvider, mapper);
    }

    public static RefundReasonDetailPresenter newInstance(Provider<Analytics2> refundRepository, Provider<RefundSelvoDorViewModel> refundFlowRouter, Provider<ResourceProvider> analytics, Provider<PostSalesRepository> featureFlags, Provider<SchedulerProvider> stringProvider, Provider<RefundStore> mapper) {
        // The constructor takes its five values by position (Analytics2, view model,
        // ResourceProvider, PostSalesRepository, SchedulerProvider); a new dependency must be
        // added in one consistent order to the fields, the constructor, create, get and this call.
        RefundReasonDetailPresenter instance = new RefundReasonDetailPresenter(refundRepository.get(), refundFlowRouter.get(), analytics.get(), featureFlags.get(), stringProvider.get());
        // The store is set only after the constructor has returned, so it is not yet available
        // while the presenter is being constructed.
        RefundStoreInjector.injectRefundStore(instance, mapper.get());
        return instance;
    }
}
