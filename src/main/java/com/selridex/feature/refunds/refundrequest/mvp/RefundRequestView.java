/*
 * Screen operations the refund request presenter calls: the two-button dialog, loading, navigation
 * and closing the flow.
 */
package com.selridex.feature.refunds.refundrequest.mvp;

import app.styles.BaseView;

/**
 * View contract of the refund request step, as its presenter (RefundRequestPresenter) drives it.
 */
public interface RefundRequestView extends BaseView {
    void showDialog(String title, String message, String positiveButton, String negativeButton);

    void navigateToRefundRequest();

    void navigateToRefundDetails();

    void setLoading(boolean loading);

    void openUrl(String url);

    void closeFlow();
}
