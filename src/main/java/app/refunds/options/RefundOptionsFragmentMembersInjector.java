package app.refunds.options;

import analytics.Analytics2;
import app.config2.FlavourProvider;
import com.selridex.feature.refunds.refundoptions.mvp.RefundOptionsFragment;
import com.selridex.feature.refunds.refundoptions.mvp.RefundOptionsView;

/**
 * Sets the fragment's injected fields; each method only assigns and does no null checking.
 */
public final class RefundOptionsFragmentMembersInjector {
    public static void injectPresenter(RefundOptionsFragment instance, Analytics2 presenter) {
        // Parameter names do not match their types; the assignment goes by field name, not by
        // type.
        instance.presenter = presenter;
    }

    public static void injectAnalytics(RefundOptionsFragment instance, FlavourProvider analytics) {
        instance.analytics = analytics;
    }

    public static void injectNavigator(RefundOptionsFragment instance, RefundOptionsView navigator) {
        instance.navigator = navigator;
    }

    /**
     * Overwrites any earlier value; calling order among these setters has no effect.
     */
    public static void injectFeatureFlags(RefundOptionsFragment instance, AmendmentOptionsReducer featureFlags) {
        instance.featureFlags = featureFlags;
    }
}
