// Stand-in for the RTD enabler (ITSO smartcard) SDK, which no registry serves. This device has no ITSO card reader, so a
// pending request can't be written: each run completes with the card-not-present outcome and performs nothing.
package com.ixmeto.rtd.enabler;

import com.ixmeto.rtd.enabler.callback.ITransactionControllerCallback;
import com.ixmeto.rtd.enabler.types.Outcome;

public final class TransactionController implements ITransactionController {

    private static final TransactionController INSTANCE = new TransactionController();

    private TransactionController() {
    }

    public static TransactionController getInstance() {
        return INSTANCE;
    }

    @Override
    public void performPendingRequests(String cardNumber, CardType cardType, ITransactionControllerCallback callback) {
        if (callback != null) {
            callback.onComplete(new Outcome(Outcome.State.NOT_PERFORMED, Outcome.Code.ERROR_CM_NOT_PRESENT));
        }
    }
}
