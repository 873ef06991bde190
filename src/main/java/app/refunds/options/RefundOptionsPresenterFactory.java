/*
 * Builds the amendment options view model for the dependency graph from eight stored providers.
 * Each get call asks every provider for a value and makes a new view model. Seven of those values
 * go to the constructor, and the refund store is handed over through RefundStoreInjector only once
 * the object exists. Match each field by its type rather than its name; for example,
 * refundDataProvider supplies Analytics2.
 */
package app.refunds.options;

import analytics.Analytics2;
import app.config2.FlavourProvider;
import app.config2.ResourceProvider;
import refundinject.RefundStoreInjector;
import postsales.PostSalesRepository;
import app.refunds.RefundStore;
import app.rx.SchedulerProvider;
import com.selridex.app.controller.BaseViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RefundOptionsPresenterFactory implements Factory<AmendmentOptionsViewModel> {
    /**
     * Supplies the Analytics2 value, which is passed first to the constructor.
     */
    private final Provider<Analytics2> refundDataProvider;

    private final Provider<ResourceProvider> bookingProvider;

    private final Provider<FlavourProvider> analyticsProvider;

    private final Provider<AmendmentOptionsReducer> navigationArgsProvider;

    private final Provider<SchedulerProvider> ticketProvider;

    private final Provider<PostSalesRepository> stringsProvider;

    private final Provider<BaseViewModel> appControllerProvider;

    /**
     * Supplies the RefundStore, the only value that does not go to the constructor.
     */
    private final Provider<RefundStore> schedulerProvider;

    public RefundOptionsPresenterFactory(Provider<Analytics2> refundDataProvider,
                                         Provider<ResourceProvider> bookingProvider, Provider<FlavourProvider> analyticsProvider,
                                         Provider<AmendmentOptionsReducer> navigationArgsProvider,
                                         Provider<SchedulerProvider> ticketProvider,
                                         Provider<PostSalesRepository> stringsProvider,
                                         Provider<BaseViewModel> appControllerProvider,
                                         Provider<RefundStore> schedulerProvider) {
        this.refundDataProvider = refundDataProvider;
        this.bookingProvider = bookingProvider;
        this.analyticsProvider = analyticsProvider;
        this.navigationArgsProvider = navigationArgsProvider;
        this.ticketProvider = ticketProvider;
        this.stringsProvider = stringsProvider;
        this.appControllerProvider = appControllerProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public AmendmentOptionsViewModel get() {
        // Nothing is cached here: every call builds a fresh view model and calls get once on each
        // of the eight providers.
        return newInstance(refundDataProvider, bookingProvider, analyticsProvider, navigationArgsProvider,
                ticketProvider, stringsProvider, appControllerProvider, schedulerProvider);
    }

    /**
     * Static entry point with the same parameters as the constructor, so callers can build the
     * factory without calling new.
     */
    public static RefundOptionsPresenterFactory create(Provider<Analytics2> refundDataProvider,
                                                       Provider<ResourceProvider> bookingProvider,
                                                       Provider<FlavourProvider> analyticsProvider,
                                                       Provider<AmendmentOptionsReducer> navigationArgsProvider,
                                                       Provider<SchedulerProvider> ticketProvider,
                                                       Provider<PostSalesRepository> stringsProvider,
                                                       Provider<BaseViewModel> appControllerProvider,
                                                       Provider<RefundStore> schedulerProvider) {
        return new RefundOptionsPresenterFactory(refundDataProvider, bookingProvider, analyticsProvider,
                navigationArgsProvider, ticketProvider, stringsProvider, appControllerProvider, schedulerProvider);
    }

    /**
     * Usable without a factory instance. Because arguments are evaluated left to right, a provider
     * that throws stops construction before any later provider is asked, including the store
     * provider.
     */
    public static AmendmentOptionsViewModel newInstance(Provider<Analytics2> refundDataProvider,
                                                             Provider<ResourceProvider> bookingProvider, Provider<FlavourProvider> analyticsProvider,
                                                             Provider<AmendmentOptionsReducer> navigationArgsProvider,
                                                             Provider<SchedulerProvider> ticketProvider,
                                                             Provider<PostSalesRepository> stringsProvider,
                                                             Provider<BaseViewModel> appControllerProvider,
                                                             Provider<RefundStore> schedulerProvider) {
        // The BaseViewModel value from appControllerProvider is the last of the seven constructor
        // arguments.
        AmendmentOptionsViewModel instance = new AmendmentOptionsViewModel(refundDataProvider.get(),
                bookingProvider.get(), analyticsProvider.get(), navigationArgsProvider.get(),
                ticketProvider.get(), stringsProvider.get(), appControllerProvider.get());
        // The store is a field of the base class, injected after construction
        RefundStoreInjector.injectRefundStore(instance, schedulerProvider.get());
        // Returned only after the store has been handed over, so callers receive it with the store
        // already in place.
        return instance;
    }
}
