/*
 * Static setters that write dependencies straight into the refund options fragment's fields, one
 * field per method. They only assign values, so they can run in any order. The fields they write
 * must be reachable from this class.
 */
package app.refunds.options;

import analytics.Analytics2;
import app.config2.FlavourProvider;
import com.selridex.feature.refunds.refundoptions.mvp.RefundOptionsFragment;
import com.selridex.feature.refunds.refundoptions.mvp.RefundOptionsView;

public final class RefundOptionsFragmentMembersInjector {
    public static void injectAnalytics(RefundOptionsFragment instance, Analytics2 analytics) {
        instance.analytics = analytics;
    }

    public static void injectFlavourProvider(RefundOptionsFragment instance, FlavourProvider flavourProvider) {
        instance.flavourProvider = flavourProvider;
    }

    public static void injectPresenter(RefundOptionsFragment instance, RefundOptionsView presenter) {
        instance.presenter = presenter;
    }

    public static void injectReducer(RefundOptionsFragment instance, AmendmentOptionsReducer reducer) {
        instance.reducer = reducer;
    }
}
