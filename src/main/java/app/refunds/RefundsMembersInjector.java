/*
 * Assigns a refunds parent view and a refund store directly into a BaseRefundFragment's fields,
 * with one static method per field.
 */
package app.refunds;

import com.selridex.feature.refunds.parent.RefundsParentView;


public final class RefundsMembersInjector {

    public static void injectParent(BaseRefundFragment instance, RefundsParentView parent) {
        instance.parent = parent;
    }

    public static void injectDetails(BaseRefundFragment instance, RefundStore details) {
        instance.store = details;
    }

}
