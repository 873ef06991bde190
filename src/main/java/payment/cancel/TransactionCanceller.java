/*
 * Implements NetworkManager's cancel by disposing whatever Disposable the instance holds and then
 * clearing the reference, so a second cancel finds null and does nothing. The RailApi,
 * VellaTiaController and ResourceProvider are stored at construction.
 */
package payment.cancel;

import app.bike.VellaTiaController;
import app.config2.ResourceProvider;
import app.disposable.Disposable;
import network.NetworkManager;
import app.rail.net.RailApi;

public class TransactionCanceller implements NetworkManager {

    private final RailApi paymentService;
    private final VellaTiaController bookingService;
    private final ResourceProvider schedulers;

    private Disposable disposable;

    public TransactionCanceller(VellaTiaController bookingService, RailApi paymentService,
                                ResourceProvider schedulers) {
        this.paymentService = paymentService;
        this.bookingService = bookingService;
        this.schedulers = schedulers;
    }

    /**
     * The null check lets cancel run when nothing is held, including after an earlier cancel.
     */
    private void disposeQuietly(Disposable disposable) {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void cancel() {
        disposeQuietly(disposable);
        disposable = null;
    }
}
