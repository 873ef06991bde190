/*
 * The injection interface for RefundsActivity; its one method fills the activity's injected
 * fields.
 */
package app.refunds2;

import com.selridex.feature.refunds.parent.RefundsActivity;

/**
 * Injects the refund flow's activity; built from RefundsActivityWrapper, which each step of the
 * flow hands in again beside its own module to reach the flow's store.
 */
public interface RefundsComponent {
    void inject(RefundsActivity activity);
}
