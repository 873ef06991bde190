/*
 * Assigns dependencies straight into a RefundReasonDetailFragment's fields: the Analytics2 into
 * analytics, and a RefundReasonDetailView into the fragment's presenter field.
 */
package app.refund.selvodor;

import com.selridex.feature.refunds.refundreasondetail.mvi.RefundReasonDetailFragment;

import analytics.Analytics2;

public final class RefundReasonDetailFragment_MembersInjector {
    public static void injectHelper(RefundReasonDetailFragment instance, Analytics2 helper) {
        instance.analytics = helper;
    }

    public static void injectView(RefundReasonDetailFragment instance, RefundReasonDetailView view) {
        instance.presenter = view;
    }
}
