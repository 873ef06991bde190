/*
 * Injection hook that a component implements to fill in a RefundReasonDetailFragment's
 * dependencies.
 */
package app.refunds.di;

import com.selridex.feature.refunds.refundreasondetail.mvi.RefundReasonDetailFragment;

public interface RefundReasonDetailInjector {

    void inject(RefundReasonDetailFragment fragment);

}
