package app.reviewyourorder2;

import android.content.Context;

import com.selridex.app.persistence.PreferencesManager;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.ReviewYourOrderPresenter;

import account.AccountService;

import app.analytics7.CrashReporter;

import payment.PaymentActions;
import app.config2.ResourceProvider;
import app.rail.net.FirstGroupApi2;
import app.review.analytics.AnalyticsTracker;
import app.reviewyourorder.ReviewOrderBuilder;
import app.reviewyourorder.FlavourProvider;
import app.reviewyourorder.ReviewOrderConfig;

import auth.UserSession;

import journey.BasketTracking;

import order.OrderService;

import v60.d_2;

import app.inject.a_2;

/**
 * Builds ReviewYourOrderPresenter from fourteen providers. Thirteen feed the constructor, and the
 * AccountService is set by field injection afterwards.
 */
public final class ReviewYourOrderPresenter_Factory implements d_2<ReviewYourOrderPresenter> {
    /**
     * Field names do not follow their types, so go by the type argument. For example,
     * gatewayProvider supplies the CrashReporter and ticketServiceProvider supplies the
     * AccountService.
     */
    private final a_2<FirstGroupApi2> apiProvider;

    private final a_2<OrderService> orderServiceProvider;

    private final a_2<AnalyticsTracker> analyticsProvider;

    private final a_2<BasketTracking> basketProvider;

    private final a_2<Context> contextProvider;

    private final a_2<CrashReporter> gatewayProvider;

    private final a_2<PaymentActions> orderProvider;

    private final a_2<FlavourProvider> paymentProvider;

    private final a_2<ResourceProvider> preferencesProvider;

    private final a_2<ReviewOrderBuilder> garvoriaProvider;

    private final a_2<ReviewOrderConfig> sessionProvider;

    private final a_2<AccountService> ticketServiceProvider;

    private final a_2<UserSession> trackingProvider;

    private final a_2<PreferencesManager> deliveryProvider;

    /**
     * Parameter order here differs from the field declaration order. create and newInstance take
     * the same order, and callers must match it.
     */
    public ReviewYourOrderPresenter_Factory(a_2<FirstGroupApi2> apiProvider, a_2<OrderService> orderServiceProvider,
        a_2<AnalyticsTracker> analyticsProvider, a_2<BasketTracking> basketProvider,
        a_2<UserSession> trackingProvider, a_2<PreferencesManager> deliveryProvider, a_2<Context> contextProvider,
        a_2<ResourceProvider> preferencesProvider, a_2<PaymentActions> orderProvider,
        a_2<FlavourProvider> paymentProvider, a_2<ReviewOrderConfig> sessionProvider,
        a_2<ReviewOrderBuilder> garvoriaProvider, a_2<CrashReporter> gatewayProvider,
        a_2<AccountService> ticketServiceProvider) {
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

    public static ReviewYourOrderPresenter_Factory create(a_2<FirstGroupApi2> apiProvider,
        a_2<OrderService> orderServiceProvider, a_2<AnalyticsTracker> analyticsProvider,
        a_2<BasketTracking> basketProvider, a_2<UserSession> trackingProvider,
        a_2<PreferencesManager> deliveryProvider, a_2<Context> contextProvider,
        a_2<ResourceProvider> preferencesProvider, a_2<PaymentActions> orderProvider,
        a_2<FlavourProvider> paymentProvider, a_2<ReviewOrderConfig> sessionProvider,
        a_2<ReviewOrderBuilder> garvoriaProvider, a_2<CrashReporter> gatewayProvider,
        a_2<AccountService> ticketServiceProvider) {
        return new ReviewYourOrderPresenter_Factory(apiProvider, orderServiceProvider, analyticsProvider,
            basketProvider, trackingProvider, deliveryProvider, contextProvider, preferencesProvider, orderProvider,
            paymentProvider, sessionProvider, garvoriaProvider, gatewayProvider, ticketServiceProvider);
    }

    /**
     * Calls get() on every provider once per call, so each presenter receives whatever those
     * providers hand out at that moment.
     */
    public static ReviewYourOrderPresenter newInstance(a_2<FirstGroupApi2> apiProvider,
        a_2<OrderService> orderServiceProvider, a_2<AnalyticsTracker> analyticsProvider,
        a_2<BasketTracking> basketProvider, a_2<UserSession> trackingProvider,
        a_2<PreferencesManager> deliveryProvider, a_2<Context> contextProvider,
        a_2<ResourceProvider> preferencesProvider, a_2<PaymentActions> orderProvider,
        a_2<FlavourProvider> paymentProvider, a_2<ReviewOrderConfig> sessionProvider,
        a_2<ReviewOrderBuilder> garvoriaProvider, a_2<CrashReporter> gatewayProvider,
        a_2<AccountService> ticketServiceProvider) {
        // Constructor argument order is api, order service, analytics, basket, session,
        // preferences, context, resources, payment actions, flavour, config, builder, then crash
        // reporter.
        ReviewYourOrderPresenter instance = new ReviewYourOrderPresenter(apiProvider.get(), orderServiceProvider.get(),
            analyticsProvider.get(), basketProvider.get(), trackingProvider.get(), deliveryProvider.get(),
            contextProvider.get(), preferencesProvider.get(), orderProvider.get(), paymentProvider.get(),
            sessionProvider.get(), garvoriaProvider.get(), gatewayProvider.get());
        // accountService is assigned only after the constructor returns, so the presenter
        // constructor cannot rely on it.
        ReviewYourOrderPresenter_MembersInjector.injectTicketService(instance, ticketServiceProvider.get());
        return instance;
    }

    @Override
    public ReviewYourOrderPresenter get() {
        return newInstance(apiProvider, orderServiceProvider, analyticsProvider, basketProvider, trackingProvider,
            deliveryProvider, contextProvider, preferencesProvider, orderProvider, paymentProvider, sessionProvider,
            garvoriaProvider, gatewayProvider, ticketServiceProvider);
    }
}
