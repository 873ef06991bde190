/*
 * Declares the refund reason detail screen contract: showing reasons from three back-navigation
 * strings, moving to the summary with a BeginRefundData, and closing with a confirm flag that
 * Defaults sets to false when left out.
 */
package com.selridex.feature.refunds.refundreasondetail.mvi;

import com.selridex.feature.refunds.models.BeginRefundData;

import app.styles.BaseView;

public interface RefundReasonDetailView extends BaseView {
  void showReasons(String backReasonCode, String backReasonText,
      String backNavDirectionStringValue);

  void showSummary(BeginRefundData beginRefundData);

  void closeAndCancel(boolean confirm);

  //region closeAndCancel$default
  final class Defaults {
    /**
     * Bit 0 of mask marks confirm as omitted and turns it to false; a non-null marker throws
     * before the view is called.
     */
    public static void closeAndCancel(RefundReasonDetailView $this, boolean confirm, int mask, Object marker) {
      if (marker != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: closeAndCancel");
      }
      if ((mask & 1) != 0) {
        confirm = false;
      }
      $this.closeAndCancel(confirm);
    }
  }
  //endregion
}
