/*
 * Reads the step's single argument, the refund, from its navigation bundle.
 */
package com.selridex.feature.refunds.refundrequest.mvp;

import android.os.Bundle;

import com.selridex.feature.refunds.models.BeginRefundData;

/**
 * Navigation arguments of the refund request step (as Safe Args generates them): the refund begun
 * on the backend, which the step asks to confirm.
 */
public class RefundRequestFragmentArgs implements androidx.navigation.NavArgs {
    private BeginRefundData refund;

    public static RefundRequestFragmentArgs fromBundle(Bundle bundle) {
        RefundRequestFragmentArgs args = new RefundRequestFragmentArgs();
        // The class loader is set first so the bundle can unparcel BeginRefundData.
        bundle.setClassLoader(RefundRequestFragmentArgs.class.getClassLoader());
        // A missing key throws; a key that is present with a null value passes and leaves refund
        // null.
        if (!bundle.containsKey("refund")) {
            throw new IllegalArgumentException("Required argument \"refund\" is missing and does not have an android:defaultValue");
        }
        args.refund = bundle.getParcelable("refund");
        return args;
    }

    public BeginRefundData getRefund() {
        return refund;
    }
}
