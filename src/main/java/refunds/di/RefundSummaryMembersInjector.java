/*
 * Interface whose one method injects the members of a RefundSummaryFragment.
 */
package refunds.di;

import com.selridex.feature.refunds.refundsummary.mvp.RefundSummaryFragment;

public interface RefundSummaryMembersInjector {
   abstract public void inject(RefundSummaryFragment instance);

}
