package app.refunds;

import com.selridex.feature.refunds.parent.RefundsParentView;

import s60.b_2;

/**
 * Sets the fragment's fields directly, so those fields must stay reachable from this package.
 */
public final class RefundsMembersInjector implements b_2<BaseRefundFragment> {

    public static void injectParent(BaseRefundFragment instance, RefundsParentView parent) {
        instance.parent = parent;
    }

    public static void injectDetails(BaseRefundFragment instance, RefundStore details) {
        instance.store = details;
    }

}
