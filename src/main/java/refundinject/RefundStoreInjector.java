/*
 * Writes the store straight into the presenter's public lateinit field; call it before the step
 * builds or sends a refund request.
 */
package refundinject;

import app.refunds.RefundStore;
import refundbase.BaseRefundViewModel;

/**
 * Sets the refund flow's store on a refund step's presenter after it is built.
 */
public final class RefundStoreInjector {
    public static void injectRefundStore(BaseRefundViewModel<?> instance, RefundStore store) {
        instance.store = store;
    }
}
