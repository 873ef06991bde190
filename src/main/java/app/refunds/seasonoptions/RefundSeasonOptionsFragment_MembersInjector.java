package app.refunds.seasonoptions;

import com.selridex.feature.refunds.refundseasonoptions.mvi.RefundSeasonOptionsFragment;
import com.selridex.feature.refunds.refundseasonoptions.mvi.RefundSeasonOptionsViewModel;

/**
 * Assigns injected dependencies straight onto the season options fragment's fields.
 */
public final class RefundSeasonOptionsFragment_MembersInjector {
    public static void injectView(RefundSeasonOptionsFragment instance, RefundSeasonOptionsView view) {
        instance.view = view;
    }

    /**
     * The presenter field receives a view model instance.
     */
    public static void injectPresenter(RefundSeasonOptionsFragment instance, RefundSeasonOptionsViewModel presenter) {
        instance.presenter = presenter;
    }
}
