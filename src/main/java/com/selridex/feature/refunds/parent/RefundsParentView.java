/*
 * Declares what the refunds parent screen must offer: setting its title from a resource id,
 * toggling a loading state, finishing, and a closeAndCancel whose confirm flag falls back to false
 * through Defaults when left out.
 */
package com.selridex.feature.refunds.parent;

public interface RefundsParentView {
  void setTitle(int resId);

  void showLoading(boolean isLoading);

  void finishScreen();

  void closeAndCancel(boolean confirm);

  //region closeAndCancel$default
  final class Defaults {
    /**
     * Bit 0 of mask marks confirm as omitted, so mask 1 with confirm true still calls
     * closeAndCancel(false); a non-null marker throws before anything is called.
     */
    public static void closeAndCancel(RefundsParentView $this, boolean confirm, int mask, Object marker) {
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
