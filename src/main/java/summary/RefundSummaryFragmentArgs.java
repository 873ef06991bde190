/*
 * Fills an instance only through fromBundle, reading one key from a navigation Bundle;
 * getBeginRefundData then returns what was read.
 */
package summary;

import android.os.Bundle;

import com.selridex.feature.refunds.models.BeginRefundData;

/**
 * Navigation arguments of the refund summary screen (as Safe Args generates them): the begun
 * refund, which every way into the summary hands over.
 */
public class RefundSummaryFragmentArgs implements androidx.navigation.NavArgs {
    private BeginRefundData beginRefundData;

    public static RefundSummaryFragmentArgs fromBundle(Bundle bundle) {
        RefundSummaryFragmentArgs args = new RefundSummaryFragmentArgs();
        // Setting the class loader lets getParcelable find the BeginRefundData class when the
        // bundle is unparcelled.
        bundle.setClassLoader(RefundSummaryFragmentArgs.class.getClassLoader());
        // Only a missing key is rejected. A key stored with a null value passes this check and
        // leaves beginRefundData null.
        if (!bundle.containsKey("beginRefundData")) {
            throw new IllegalArgumentException("Required argument \"beginRefundData\" is missing and does not have an android:defaultValue");
        }
        args.beginRefundData = bundle.getParcelable("beginRefundData");
        return args;
    }

    public BeginRefundData getBeginRefundData() {
        return beginRefundData;
    }
}
