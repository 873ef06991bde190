/*
 * Dagger factory that assembles a SelvoDorPresenter from fourteen providers. Thirteen values are
 * passed by position to the presenter constructor. The fourteenth, an AccountService, is written
 * into the presenter afterwards through SelvoDorPresenterInjector. get() forwards every stored
 * provider to the static newInstance, so each call builds a new presenter, pulls one value from
 * every provider, and caches nothing.
 */
package app.selvodor.presenter;

import android.content.Context;

import com.selridex.app.controller.BaseViewModel;
import com.selridex.app.persistence.PreferencesManager;

import app.config2.FlavourProvider;
import app.config2.ResourceProvider;
import payment.PaymentActions;
import app.rail.net.RailApi;
import app.rx.SchedulerProvider;
import app.review.analytics.AnalyticsTracker;
import app.util3.CrashReporter;
import journey.BasketTracking;
import app.reviewyourorder.BasketItemsBuilder;
import account.AccountService;
import auth.UserSession;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SelvoDorPresenterFactory implements Factory<SelvoDorPresenter> {
    /**
     * Read each provider field by its declared type rather than its name. This one supplies
     * RailApi, the first constructor argument.
     */
    private final Provider<RailApi> configProvider;
    /**
     * Supplies SchedulerProvider, constructor argument two.
     */
    private final Provider<SchedulerProvider> ticketRepoProvider;
    /**
     * Supplies AnalyticsTracker, constructor argument three.
     */
    private final Provider<AnalyticsTracker> ticketValidatorProvider;
    /**
     * Supplies PaymentActions, constructor argument four.
     */
    private final Provider<PaymentActions> basketManagerProvider;
    /**
     * Supplies UserSession, constructor argument five.
     */
    private final Provider<UserSession> sessionManagerProvider;
    /**
     * Supplies PreferencesManager, constructor argument six.
     */
    private final Provider<PreferencesManager> preferencesManagerProvider;
    /**
     * Supplies the Context, constructor argument seven.
     */
    private final Provider<Context> contextProvider;
    /**
     * Supplies FlavourProvider, constructor argument eight.
     */
    private final Provider<FlavourProvider> analyticsProvider;
    /**
     * Supplies ResourceProvider, constructor argument nine.
     */
    private final Provider<ResourceProvider> resourceProvider;
    /**
     * Supplies BasketItemsBuilder, constructor argument ten.
     */
    private final Provider<BasketItemsBuilder> basketItemsBuilderProvider;
    /**
     * Supplies CrashReporter, constructor argument eleven.
     */
    private final Provider<CrashReporter> ticketCacheProvider;
    /**
     * Supplies BasketTracking, constructor argument twelve.
     */
    private final Provider<BasketTracking> basketTrackingProvider;
    /**
     * Supplies BaseViewModel, the thirteenth and last constructor argument.
     */
    private final Provider<BaseViewModel> baseViewModelProvider;
    /**
     * The only provider the constructor does not consume; newInstance reads it last, once the
     * presenter exists.
     */
    private final Provider<AccountService> ticketDaoProvider;

    /**
     * Only stores the providers without calling them, so no dependency is created until get()
     * runs.
     */
    public SelvoDorPresenterFactory(Provider<RailApi> configProvider, Provider<SchedulerProvider> ticketRepoProvider, Provider<AnalyticsTracker> ticketValidatorProvider, Provider<PaymentActions> basketManagerProvider, Provider<UserSession> sessionManagerProvider, Provider<PreferencesManager> preferencesManagerProvider, Provider<Context> contextProvider, Provider<FlavourProvider> analyticsProvider, Provider<ResourceProvider> resourceProvider, Provider<BasketItemsBuilder> basketItemsBuilderProvider, Provider<CrashReporter> ticketCacheProvider, Provider<BasketTracking> basketTrackingProvider, Provider<BaseViewModel> baseViewModelProvider, Provider<AccountService> ticketDaoProvider) {
        this.configProvider = configProvider;
        this.ticketRepoProvider = ticketRepoProvider;
        this.ticketValidatorProvider = ticketValidatorProvider;
        this.basketManagerProvider = basketManagerProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.contextProvider = contextProvider;
        this.analyticsProvider = analyticsProvider;
        this.resourceProvider = resourceProvider;
        this.basketItemsBuilderProvider = basketItemsBuilderProvider;
        this.ticketCacheProvider = ticketCacheProvider;
        this.basketTrackingProvider = basketTrackingProvider;
        this.baseViewModelProvider = baseViewModelProvider;
        this.ticketDaoProvider = ticketDaoProvider;
    }

    /**
     * Wraps the constructor; the factory object holds nothing but these providers.
     */
    public static SelvoDorPresenterFactory create(Provider<RailApi> configProvider, Provider<SchedulerProvider> ticketRepoProvider, Provider<AnalyticsTracker> ticketValidatorProvider, Provider<PaymentActions> basketManagerProvider, Provider<UserSession> sessionManagerProvider, Provider<PreferencesManager> preferencesManagerProvider, Provider<Context> contextProvider, Provider<FlavourProvider> analyticsProvider, Provider<ResourceProvider> resourceProvider, Provider<BasketItemsBuilder> basketItemsBuilderProvider, Provider<CrashReporter> ticketCacheProvider, Provider<BasketTracking> basketTrackingProvider, Provider<BaseViewModel> baseViewModelProvider, Provider<AccountService> ticketDaoProvider) {
        return new SelvoDorPresenterFactory(configProvider, ticketRepoProvider, ticketValidatorProvider, basketManagerProvider, sessionManagerProvider, preferencesManagerProvider, contextProvider, analyticsProvider, resourceProvider, basketItemsBuilderProvider, ticketCacheProvider, basketTrackingProvider, baseViewModelProvider, ticketDaoProvider);
    }

    /**
     * Can be used without a factory instance. It calls get() on each provider in constructor order
     * and then performs the field injection, so the returned presenter is fully set up.
     */
    public static SelvoDorPresenter newInstance(Provider<RailApi> configProvider, Provider<SchedulerProvider> ticketRepoProvider, Provider<AnalyticsTracker> ticketValidatorProvider, Provider<PaymentActions> basketManagerProvider, Provider<UserSession> sessionManagerProvider, Provider<PreferencesManager> preferencesManagerProvider, Provider<Context> contextProvider, Provider<FlavourProvider> analyticsProvider, Provider<ResourceProvider> resourceProvider, Provider<BasketItemsBuilder> basketItemsBuilderProvider, Provider<CrashReporter> ticketCacheProvider, Provider<BasketTracking> basketTrackingProvider, Provider<BaseViewModel> baseViewModelProvider, Provider<AccountService> ticketDaoProvider) {
        // Arguments are positional and must match the SelvoDorPresenter constructor exactly, with
        // the Context seventh and baseViewModelProvider's value last.
        SelvoDorPresenter instance = new SelvoDorPresenter(configProvider.get(), ticketRepoProvider.get(), ticketValidatorProvider.get(), basketManagerProvider.get(), sessionManagerProvider.get(), preferencesManagerProvider.get(), contextProvider.get(), analyticsProvider.get(), resourceProvider.get(), basketItemsBuilderProvider.get(), ticketCacheProvider.get(), basketTrackingProvider.get(), baseViewModelProvider.get());
        // The account service is field-injected after construction.
        SelvoDorPresenterInjector.injectFeatures(instance, ticketDaoProvider.get());
        // Returned only after injectFeatures, so callers receive the presenter with ticketDao
        // already assigned from the provider.
        return instance;
    }

    @Override
    public SelvoDorPresenter get() {
        // Passes the fields in the same order as the static method's parameters.
        return newInstance(configProvider, ticketRepoProvider, ticketValidatorProvider, basketManagerProvider, sessionManagerProvider, preferencesManagerProvider, contextProvider, analyticsProvider, resourceProvider, basketItemsBuilderProvider, ticketCacheProvider, basketTrackingProvider, baseViewModelProvider, ticketDaoProvider);
    }
}
