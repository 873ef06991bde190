/*
 * Declares the season refund options screen contract: showing start, end and expiry as text,
 * showing a Calendar date range, closing with a confirm flag, moving to the summary with a
 * BeginRefundData, and handling next, with Defaults setting confirm to false when left out.
 */
package com.selridex.feature.refunds.refundseasonoptions.mvi;

import com.selridex.feature.refunds.models.BeginRefundData;

import java.util.Calendar;

import app.styles.BaseView;

public interface RefundSeasonOptionsView extends BaseView {
  void showSeasonDetails(String startDate, String endDate, String expiryTime);

  void showDateRange(Calendar startDate, Calendar endDate);

  void closeAndCancel(boolean confirm);

  void showSummary(BeginRefundData beginRefundData);

  void onNextClicked();

  //region closeAndCancel$default
  final class Defaults {
    /**
     * Bit 0 of mask marks confirm as omitted, so mask 1 calls closeAndCancel(false); a non-null
     * marker throws.
     */
    public static void closeAndCancel(RefundSeasonOptionsView $this, boolean confirm, int mask, Object marker) {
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
