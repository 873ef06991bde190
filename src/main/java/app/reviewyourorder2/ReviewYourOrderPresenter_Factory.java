/*
 * Builds a new ReviewYourOrderPresenter on every get(). It keeps fourteen Providers and calls
 * get() on thirteen of them to feed the presenter constructor. It then sets the AccountService
 * from the fourteenth through ReviewYourOrderPresenter_MembersInjector. The static create and
 * newInstance let callers build the factory, or a presenter, without holding an instance. The
 * constructor, create, newInstance and get list their parameters in one shared order, which
 * differs from the order the fields are declared in.
 */
package app.reviewyourorder2;

import android.content.Context;

import com.selridex.app.persistence.PreferencesManager;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.ReviewYourOrderPresenter;

import account.AccountService;

import app.util3.CrashReporter;

import payment.PaymentActions;
import app.config2.ResourceProvider;
import app.rail.net.FirstGroupApi2;
import app.review.analytics.AnalyticsTracker;
import app.reviewyourorder.ReviewOrderBuilder;
import app.config2.FlavourProvider;
import app.reviewyourorder.ReviewOrderConfig;

import auth.UserSession;

import journey.BasketTracking;

import order.OrderService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewYourOrderPresenter_Factory implements Factory<ReviewYourOrderPresenter> {
    /**
     * The type argument, not the field name, tells what each provider supplies: gatewayProvider
     * gives CrashReporter, trackingProvider UserSession, deliveryProvider PreferencesManager,
     * ticketServiceProvider AccountService.
     */
    private final Provider<FirstGroupApi2> apiProvider;

    private final Provider<OrderService> orderServiceProvider;

    private final Provider<AnalyticsTracker> analyticsProvider;

    private final Provider<BasketTracking> basketProvider;

    private final Provider<Context> contextProvider;

    private final Provider<CrashReporter> gatewayProvider;

    private final Provider<PaymentActions> orderProvider;

    private final Provider<FlavourProvider> paymentProvider;

    private final Provider<ResourceProvider> preferencesProvider;

    private final Provider<ReviewOrderBuilder> garvoriaProvider;

    private final Provider<ReviewOrderConfig> sessionProvider;

    private final Provider<AccountService> ticketServiceProvider;

    private final Provider<UserSession> trackingProvider;

    private final Provider<PreferencesManager> deliveryProvider;

    /**
     * Only stores the providers and calls none of them, so nothing is built here. A null provider
     * fails only later, with a NullPointerException when newInstance calls get() on it.
     */
    public ReviewYourOrderPresenter_Factory(Provider<FirstGroupApi2> apiProvider, Provider<OrderService> orderServiceProvider,
        Provider<AnalyticsTracker> analyticsProvider, Provider<BasketTracking> basketProvider,
        Provider<UserSession> trackingProvider, Provider<PreferencesManager> deliveryProvider, Provider<Context> contextProvider,
        Provider<ResourceProvider> preferencesProvider, Provider<PaymentActions> orderProvider,
        Provider<FlavourProvider> paymentProvider, Provider<ReviewOrderConfig> sessionProvider,
        Provider<ReviewOrderBuilder> garvoriaProvider, Provider<CrashReporter> gatewayProvider,
        Provider<AccountService> ticketServiceProvider) {
        this.apiProvider = apiProvider;
        this.orderServiceProvider = orderServiceProvider;
        this.analyticsProvider = analyticsProvider;
        this.basketProvider = basketProvider;
        this.trackingProvider = trackingProvider;
        this.deliveryProvider = deliveryProvider;
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
        this.orderProvider = orderProvider;
        this.paymentProvider = paymentProvider;
        this.sessionProvider = sessionProvider;
        this.garvoriaProvider = garvoriaProvider;
        this.gatewayProvider = gatewayProvider;
        this.ticketServiceProvider = ticketServiceProvider;
    }

    /**
     * Forwards to the constructor in the same parameter order.
     */
    public static ReviewYourOrderPresenter_Factory create(Provider<FirstGroupApi2> apiProvider,
        Provider<OrderService> orderServiceProvider, Provider<AnalyticsTracker> analyticsProvider,
        Provider<BasketTracking> basketProvider, Provider<UserSession> trackingProvider,
        Provider<PreferencesManager> deliveryProvider, Provider<Context> contextProvider,
        Provider<ResourceProvider> preferencesProvider, Provider<PaymentActions> orderProvider,
        Provider<FlavourProvider> paymentProvider, Provider<ReviewOrderConfig> sessionProvider,
        Provider<ReviewOrderBuilder> garvoriaProvider, Provider<CrashReporter> gatewayProvider,
        Provider<AccountService> ticketServiceProvider) {
        return new ReviewYourOrderPresenter_Factory(apiProvider, orderServiceProvider, analyticsProvider,
            basketProvider, trackingProvider, deliveryProvider, contextProvider, preferencesProvider, orderProvider,
            paymentProvider, sessionProvider, garvoriaProvider, gatewayProvider, ticketServiceProvider);
    }

    /**
     * Takes Providers rather than values, so each call asks every provider again. Java evaluates
     * the arguments left to right, so the providers are queried in parameter order, and
     * ticketServiceProvider is queried last, after the constructor returns.
     */
    public static ReviewYourOrderPresenter newInstance(Provider<FirstGroupApi2> apiProvider,
        Provider<OrderService> orderServiceProvider, Provider<AnalyticsTracker> analyticsProvider,
        Provider<BasketTracking> basketProvider, Provider<UserSession> trackingProvider,
        Provider<PreferencesManager> deliveryProvider, Provider<Context> contextProvider,
        Provider<ResourceProvider> preferencesProvider, Provider<PaymentActions> orderProvider,
        Provider<FlavourProvider> paymentProvider, Provider<ReviewOrderConfig> sessionProvider,
        Provider<ReviewOrderBuilder> garvoriaProvider, Provider<CrashReporter> gatewayProvider,
        Provider<AccountService> ticketServiceProvider) {
        // The thirteen values are passed by position, so this list must match the presenter
        // constructor's parameter order. No AccountService is passed here.
        ReviewYourOrderPresenter instance = new ReviewYourOrderPresenter(apiProvider.get(), orderServiceProvider.get(),
            analyticsProvider.get(), basketProvider.get(), trackingProvider.get(), deliveryProvider.get(),
            contextProvider.get(), preferencesProvider.get(), orderProvider.get(), paymentProvider.get(),
            sessionProvider.get(), garvoriaProvider.get(), gatewayProvider.get());
        // Runs after construction, so the presenter's constructor cannot rely on accountService
        // being set.
        ReviewYourOrderPresenter_MembersInjector.injectTicketService(instance, ticketServiceProvider.get());
        return instance;
    }

    @Override
    public ReviewYourOrderPresenter get() {
        // Builds a fresh presenter per call; any sharing of dependencies comes only from what the
        // providers themselves return.
        return newInstance(apiProvider, orderServiceProvider, analyticsProvider, basketProvider, trackingProvider,
            deliveryProvider, contextProvider, preferencesProvider, orderProvider, paymentProvider, sessionProvider,
            garvoriaProvider, gatewayProvider, ticketServiceProvider);
    }
}
