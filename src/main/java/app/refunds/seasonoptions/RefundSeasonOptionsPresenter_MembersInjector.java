/*
 * Sets a presenter's clock field to the given SeasonOptionsService. The factory calls this after
 * the presenter is constructed.
 */
package app.refunds.seasonoptions;

import com.selridex.feature.refunds.refundseasonoptions.mvi.RefundSeasonOptionsPresenter;
import app.rx.SeasonOptionsService;

public final class RefundSeasonOptionsPresenter_MembersInjector {
    public static void injectNavigator(RefundSeasonOptionsPresenter instance, SeasonOptionsService clock) {
        instance.clock = clock;
    }
}
