package app.refund.selvodor;

import app.styles.BaseFragmentView;

import com.selridex.feature.refunds.refundreasondetail.mvi.ReasonDetailEvent;

/**
 * View contract for the refund reason detail screen, rendered by the screen's RefundReasonDetailView.
 */
public interface RefundReasonDetailView extends BaseFragmentView<com.selridex.feature.refunds.refundreasondetail.mvi.RefundReasonDetailView> {
    void showReason(String arg, int argInt);

    void showReasonDetails(ReasonDetailEvent data);
}
