/*
 * Reads the confirmation screen's one argument out of a Bundle; fromBundle is the only way to
 * build it.
 */
package app.refunds.confirmation;

import android.os.Bundle;

import com.selridex.feature.refunds.models.BeginRefundData;

/**
 * Navigation arguments of the refund confirmation screen (as Safe Args generates them): the
 * refund the summary confirmed.
 */
public class RefundConfirmationArgs implements androidx.navigation.NavArgs {
    private BeginRefundData refundData;

    public static RefundConfirmationArgs fromBundle(Bundle bundle) {
        RefundConfirmationArgs args = new RefundConfirmationArgs();
        // The Bundle's class loader is set to this class's so that the Parcelable can be rebuilt.
        bundle.setClassLoader(RefundConfirmationArgs.class.getClassLoader());
        // A missing key fails at once, while a key present with a null value passes and leaves
        // refundData null.
        if (!bundle.containsKey("refundData")) {
            throw new IllegalArgumentException("Required argument \"refundData\" is missing and does not have an android:defaultValue");
        }
        args.refundData = bundle.getParcelable("refundData");
        return args;
    }

    public BeginRefundData getRefundData() {
        return refundData;
    }
}
