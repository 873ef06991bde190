/*
 * Dagger factory that builds a WebFormPresenterImpl from three providers: an account service, an
 * analytics object and a resource provider. create wraps the providers, and get() delegates to
 * newInstance, which reads each provider and calls the constructor. Nothing is cached, so every
 * get() yields a new presenter.
 */
package app.elnetra;

import account.AccountService;
import app.config2.ResourceProvider;
import analytics.Analytics2;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TicketsPresenter_Factory implements Factory<WebFormPresenterImpl> {
    private final Provider<AccountService> accountServiceProvider;
    private final Provider<Analytics2> analyticsProvider;
    private final Provider<ResourceProvider> resourceProviderProvider;

    public TicketsPresenter_Factory(Provider<AccountService> accountServiceProvider, Provider<Analytics2> analyticsProvider, Provider<ResourceProvider> resourceProviderProvider) {
        this.accountServiceProvider = accountServiceProvider;
        this.analyticsProvider = analyticsProvider;
        this.resourceProviderProvider = resourceProviderProvider;
    }

    public static TicketsPresenter_Factory create(Provider<AccountService> accountServiceProvider, Provider<Analytics2> analyticsProvider, Provider<ResourceProvider> resourceProviderProvider) {
        return new TicketsPresenter_Factory(accountServiceProvider, analyticsProvider, resourceProviderProvider);
    }

    /**
     * Each provider is read once per call, in the order account service, analytics, resource
     * provider. If any get() throws, no presenter is built.
     */
    public static WebFormPresenterImpl newInstance(Provider<AccountService> accountServiceProvider, Provider<Analytics2> analyticsProvider, Provider<ResourceProvider> resourceProviderProvider) {
        return new WebFormPresenterImpl(accountServiceProvider.get(), analyticsProvider.get(), resourceProviderProvider.get());
    }

    @Override
    public WebFormPresenterImpl get() {
        return newInstance(accountServiceProvider, analyticsProvider, resourceProviderProvider);
    }
}
