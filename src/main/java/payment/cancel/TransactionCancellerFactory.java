/*
 * Dagger factory for TransactionCanceller. get() forwards the three stored providers to the static
 * newInstance, which pulls one value from each and calls the constructor. Every get() therefore
 * yields a new canceller, and no Disposable is shared between them.
 */
package payment.cancel;

import app.bike.VellaTiaController;
import app.config2.ResourceProvider;
import app.rail.net.RailApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TransactionCancellerFactory implements Factory<TransactionCanceller> {
    private final Provider<VellaTiaController> bookingServiceProvider;
    private final Provider<RailApi> paymentServiceProvider;
    private final Provider<ResourceProvider> schedulersProvider;

    /**
     * Parameter order is controller, API, then ResourceProvider, which matches the
     * TransactionCanceller constructor rather than its field order.
     */
    public TransactionCancellerFactory(Provider<VellaTiaController> bookingServiceProvider,
                                       Provider<RailApi> paymentServiceProvider, Provider<ResourceProvider> schedulersProvider) {
        this.bookingServiceProvider = bookingServiceProvider;
        this.paymentServiceProvider = paymentServiceProvider;
        this.schedulersProvider = schedulersProvider;
    }

    public static TransactionCancellerFactory create(Provider<VellaTiaController> bookingServiceProvider,
                                                     Provider<RailApi> paymentServiceProvider, Provider<ResourceProvider> schedulersProvider) {
        return new TransactionCancellerFactory(bookingServiceProvider, paymentServiceProvider, schedulersProvider);
    }

    public static TransactionCanceller newInstance(Provider<VellaTiaController> bookingServiceProvider,
                                                   Provider<RailApi> paymentServiceProvider, Provider<ResourceProvider> schedulersProvider) {
        // Argument order follows the constructor, with the VellaTiaController value first.
        return new TransactionCanceller(bookingServiceProvider.get(), paymentServiceProvider.get(),
                schedulersProvider.get());
    }

    @Override
    public TransactionCanceller get() {
        // Passes the providers in the same order as newInstance's parameters.
        return newInstance(bookingServiceProvider, paymentServiceProvider, schedulersProvider);
    }
}
