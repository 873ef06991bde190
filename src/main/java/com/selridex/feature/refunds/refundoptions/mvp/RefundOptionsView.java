/*
 * Declares the refund options screen contract on top of BaseFragmentView typed to
 * RefundOptionsNavigator: showing an AmendmentOption, reacting to continue, back and support
 * clicks, and toggling support visibility, with Defaults filling success in as false when left
 * out.
 */
package com.selridex.feature.refunds.refundoptions.mvp;

import app.net.backend.AmendmentOption;
import app.refunds.options.RefundOptionsNavigator;
import app.styles.BaseFragmentView;

public interface RefundOptionsView extends BaseFragmentView<RefundOptionsNavigator> {
  void showRefundOptions(AmendmentOption refundOption);

  void onContinueClicked();

  void onBackPressed();

  void onVisitSupportClicked(boolean success);

  void setSupportVisible(boolean visible);

  //region onVisitSupportClicked$default
  final class Defaults {
    /**
     * Bit 0 of mask marks success as omitted and sets it to false; a non-null marker throws
     * instead of calling the view.
     */
    public static void onVisitSupportClicked(RefundOptionsView $this, boolean success, int mask, Object marker) {
      if (marker != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onVisitSupportClicked");
      }
      if ((mask & 1) != 0) {
        success = false;
      }
      $this.onVisitSupportClicked(success);
    }
  }
  //endregion
}
