/*
 * Assigns a RefundSeasonOptionsViewModel to the fragment's reducer field and a
 * SeasonOptionsPresenter to its presenter field, one static method each, with no null checks.
 */
package app.refunds.seasonoptions;

import com.selridex.feature.refunds.refundseasonoptions.mvi.RefundSeasonOptionsFragment;
import com.selridex.feature.refunds.refundseasonoptions.mvi.RefundSeasonOptionsViewModel;

import seasonoptions.SeasonOptionsPresenter;

public final class RefundSeasonOptionsFragment_MembersInjector {
    public static void injectReducer(RefundSeasonOptionsFragment instance, RefundSeasonOptionsViewModel reducer) {
        instance.reducer = reducer;
    }

    public static void injectPresenter(RefundSeasonOptionsFragment instance, SeasonOptionsPresenter presenter) {
        instance.presenter = presenter;
    }
}
