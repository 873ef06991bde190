/*
 * Declares a single call that supplies a RefundOptionsFragment with its dependencies.
 */
package refund.di;

import com.selridex.feature.refunds.refundoptions.mvp.RefundOptionsFragment;

public interface RefundOptionsFragmentInjector {
    void inject(RefundOptionsFragment refundOptionsFragment);
}
