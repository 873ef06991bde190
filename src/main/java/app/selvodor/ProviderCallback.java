/*
 * Callback that receives a PaymentCardsDialogFragment through its single accept method.
 */
package app.selvodor;

import app.payment.PaymentCardsDialogFragment;

public interface ProviderCallback {

    void accept(PaymentCardsDialogFragment provider);
}
