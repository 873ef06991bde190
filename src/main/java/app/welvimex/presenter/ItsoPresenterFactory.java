/*
 * Dagger factory that builds an ItsoPresenterImpl from a listener provider and a TicketApiService
 * provider. get() goes through the static createPresenter, which asks each provider for an
 * instance and makes a new presenter every time. Whether the same listener or service comes back
 * depends on how the providers are bound.
 */
package app.welvimex.presenter;

import rail.TicketApiService;
import app.welvimex.state.ItsoSmartcardListener;

import dagger.internal.Factory;

public final class ItsoPresenterFactory implements Factory<ItsoPresenterImpl> {
    private final javax.inject.Provider<ItsoSmartcardListener> viewProvider;
    private final javax.inject.Provider<TicketApiService> serviceProvider;

    public ItsoPresenterFactory(final javax.inject.Provider<ItsoSmartcardListener> viewProvider,
                                final javax.inject.Provider<TicketApiService> serviceProvider) {
        this.viewProvider = viewProvider;
        this.serviceProvider = serviceProvider;
    }

    public static ItsoPresenterFactory create(final javax.inject.Provider<ItsoSmartcardListener> viewProvider,
                                              final javax.inject.Provider<TicketApiService> serviceProvider) {
        return new ItsoPresenterFactory(viewProvider, serviceProvider);
    }

    public static ItsoPresenterImpl createPresenter(final javax.inject.Provider<ItsoSmartcardListener> viewProvider,
                                                    final javax.inject.Provider<TicketApiService> serviceProvider) {
        // Providers are resolved only here, at build time, not when the factory is constructed.
        return new ItsoPresenterImpl(viewProvider.get(), serviceProvider.get());
    }

    @Override
    public ItsoPresenterImpl get() {
        return createPresenter(viewProvider, serviceProvider);
    }
}
