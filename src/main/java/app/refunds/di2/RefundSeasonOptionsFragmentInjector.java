/*
 * Injection hook whose single method supplies dependencies to a RefundSeasonOptionsFragment.
 */
package app.refunds.di2;

import com.selridex.feature.refunds.refundseasonoptions.mvi.RefundSeasonOptionsFragment;

public interface RefundSeasonOptionsFragmentInjector {

    void inject(RefundSeasonOptionsFragment injectedFragment);
}
