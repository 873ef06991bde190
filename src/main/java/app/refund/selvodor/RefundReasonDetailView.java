package app.refund.selvodor;

import app.styles.BaseFragmentView;

import com.selridex.feature.refunds.refundreasondetail.mvi.RefundReasonDetailUi;
import com.selridex.feature.refunds.refundreasondetail.mvi.RefundReasonDetailsData;

/**
 * View contract for the refund reason detail screen, rendered from RefundReasonDetailUi.
 */
public interface RefundReasonDetailView extends BaseFragmentView<RefundReasonDetailUi> {
    void showReason(String arg, int argInt);

    void showReasonDetails(RefundReasonDetailsData data);
}
