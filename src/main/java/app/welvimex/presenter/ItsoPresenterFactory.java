package app.welvimex.presenter;

import rail.TicketApiService;
import app.welvimex.state.ItsoSmartcardListener;

import v60.d_2;

/**
 * Builds a new ItsoPresenterImpl on every get(), resolving both providers each time.
 */
public final class ItsoPresenterFactory implements d_2<ItsoPresenterImpl> {
    private final w70.a_2<ItsoSmartcardListener> viewProvider;
    private final w70.a_2<TicketApiService> serviceProvider;

    public ItsoPresenterFactory(final w70.a_2<ItsoSmartcardListener> viewProvider,
                                final w70.a_2<TicketApiService> serviceProvider) {
        this.viewProvider = viewProvider;
        this.serviceProvider = serviceProvider;
    }

    public static ItsoPresenterFactory create(final w70.a_2<ItsoSmartcardListener> viewProvider,
                                              final w70.a_2<TicketApiService> serviceProvider) {
        return new ItsoPresenterFactory(viewProvider, serviceProvider);
    }

    /**
     * Resolves both providers at call time, so each presenter gets whatever they supply then.
     */
    public static ItsoPresenterImpl createPresenter(final w70.a_2<ItsoSmartcardListener> viewProvider,
                                                    final w70.a_2<TicketApiService> serviceProvider) {
        return new ItsoPresenterImpl(viewProvider.get(), serviceProvider.get());
    }

    @Override
    public ItsoPresenterImpl get() {
        return createPresenter(viewProvider, serviceProvider);
    }
}
