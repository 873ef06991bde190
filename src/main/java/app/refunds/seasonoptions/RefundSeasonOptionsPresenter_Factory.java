/*
 * Builds a RefundSeasonOptionsPresenter from seven providers. The first five supply the
 * constructor arguments in order. The sixth, a RefundStore, is then set through
 * RefundStoreInjector, and the seventh, a SeasonOptionsService, through injectNavigator. create
 * stores the providers, and each get passes them to newInstance, which resolves every provider
 * again for the new presenter.
 */
package app.refunds.seasonoptions;

import com.selridex.feature.refunds.refundseasonoptions.mvi.RefundSeasonOptionsPresenter;
import com.selridex.feature.refunds.refundseasonoptions.mvi.RefundSeasonOptionsViewModel;
import app.config2.ResourceProvider;
import dagger.internal.Factory;
import app.inject.Provider;
import postsales.PostSalesRepository;
import analytics.Analytics2;
import refundinject.RefundStoreInjector;
import app.refunds.RefundStore;
import app.rx.SchedulerProvider;
import app.rx.SeasonOptionsService;

public final class RefundSeasonOptionsPresenter_Factory implements Factory<RefundSeasonOptionsPresenter> {
    private final Provider<Analytics2> repository;
    private final Provider<RefundSeasonOptionsViewModel> view;
    private final Provider<ResourceProvider> dataService;
    private final Provider<PostSalesRepository> analyticsTracker;
    private final Provider<SchedulerProvider> ticketService;
    private final Provider<RefundStore> resourceProvider;
    private final Provider<SeasonOptionsService> router;

    public RefundSeasonOptionsPresenter_Factory(Provider<Analytics2> provider, Provider<RefundSeasonOptionsViewModel> provider2, Provider<ResourceProvider> provider3, Provider<PostSalesRepository> provider4, Provider<SchedulerProvider> provider5, Provider<RefundStore> provider6, Provider<SeasonOptionsService> provider7) {
        this.repository = provider;
        this.view = provider2;
        this.dataService = provider3;
        this.analyticsTracker = provider4;
        this.ticketService = provider5;
        this.resourceProvider = provider6;
        this.router = provider7;
    }

    /**
     * Passes the fields in the same order as the newInstance parameters. Reordering them would
     * hand each parameter a different provider.
     */
    public RefundSeasonOptionsPresenter get() {
        return newInstance(repository, view, dataService, analyticsTracker, ticketService, resourceProvider, router);
    }

    public static RefundSeasonOptionsPresenter_Factory create(Provider<Analytics2> provider, Provider<RefundSeasonOptionsViewModel> provider2, Provider<ResourceProvider> provider3, Provider<PostSalesRepository> provider4, Provider<SchedulerProvider> provider5, Provider<RefundStore> provider6, Provider<SeasonOptionsService> provider7) {
        return new RefundSeasonOptionsPresenter_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    public static RefundSeasonOptionsPresenter newInstance(Provider<Analytics2> provider, Provider<RefundSeasonOptionsViewModel> provider2, Provider<ResourceProvider> provider3, Provider<PostSalesRepository> provider4, Provider<SchedulerProvider> provider5, Provider<RefundStore> provider6, Provider<SeasonOptionsService> provider7) {
        // Only providers one to five feed the constructor. The store and the service are assigned
        // after construction, so they are still unset while the constructor runs.
        RefundSeasonOptionsPresenter presenter = new RefundSeasonOptionsPresenter(provider.get(), provider2.get(), provider3.get(), provider4.get(), provider5.get());
        // The store is set first and the service second. Both are set before the presenter is
        // returned, so a caller of get receives it fully populated.
        RefundStoreInjector.injectRefundStore(presenter, provider6.get());
        RefundSeasonOptionsPresenter_MembersInjector.injectNavigator(presenter, provider7.get());
        return presenter;
    }
}
