/*
 * Fragment view contract for season options. It toggles a loading state and moves on to the next
 * step for a given SeasonOptionsIntent.
 */
package app.refunds.seasonoptions;

import app.styles.BaseFragmentView;
import com.selridex.feature.refunds.refundseasonoptions.mvi.SeasonOptionsIntent;

public interface RefundSeasonOptionsView extends BaseFragmentView<com.selridex.feature.refunds.refundseasonoptions.mvi.RefundSeasonOptionsView> {
    void showLoading(boolean loading);

    void showNextStep(SeasonOptionsIntent seasonOptionsIntent);
}
