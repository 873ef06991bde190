/*
 * Dagger factory for TicketDetailsPresenterImpl, holding providers for the view contract and the
 * repository. get() goes through newInstance, which reads both providers and calls the
 * constructor, so every call yields a new presenter with its own empty disposable slots.
 */
package presenter2;

import app.rail.net.FirstGroupApi2;

import ticketdetails.TicketDetailsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketDetailsPresenterImpl_Factory implements Factory<TicketDetailsPresenterImpl> {
    private final Provider<TicketDetailsContract> viewProvider;
    private final Provider<FirstGroupApi2> repositoryProvider;

    public TicketDetailsPresenterImpl_Factory(Provider<TicketDetailsContract> viewProvider, Provider<FirstGroupApi2> repositoryProvider) {
        this.viewProvider = viewProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static TicketDetailsPresenterImpl_Factory create(
            Provider<TicketDetailsContract> viewProvider, Provider<FirstGroupApi2> repositoryProvider) {
        return new TicketDetailsPresenterImpl_Factory(viewProvider, repositoryProvider);
    }

    public static TicketDetailsPresenterImpl newInstance(
            Provider<TicketDetailsContract> viewProvider, Provider<FirstGroupApi2> repositoryProvider) {
        // The view provider is read before the repository provider. The constructor stores them in
        // the opposite order, but both only assign fields.
        return new TicketDetailsPresenterImpl(viewProvider.get(), repositoryProvider.get());
    }

    @Override
    public TicketDetailsPresenterImpl get() {
        return newInstance(
                viewProvider, repositoryProvider);
    }
}
