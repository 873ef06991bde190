/*
 * Builds the navigation actions of the refund request step.
 */
package com.selridex.feature.refunds.refundrequest.mvp;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.firstgreatwestern.R;
import com.selridex.feature.refunds.models.BeginRefundData;
import com.selridex.feature.refunds.refundsummary.mvp.RefundSummaryFragmentDirections;

/**
 * Navigation actions of the refund request step (as Safe Args generates them): the step itself,
 * where it stands in the refund graph, and the refund's details, the confirmation step that the
 * summary opens with the confirmed refund.
 */
public class RefundRequestFragmentDirections {
    private RefundRequestFragmentDirections() {
    }

    public static NavDirections actionToRefundRequest() {
        // Carries no arguments, only the destination id.
        return new ActionOnlyNavDirections(R.id.RefundRequest);
    }

    public static NavDirections actionToRefundDetails(BeginRefundData refund) {
        // Delegates to the summary's confirmation action, so both screens reach the same
        // destination with the refund as its argument.
        return RefundSummaryFragmentDirections.actionToRefundConfirmation(refund);
    }
}
