/*
 * Callbacks for tab selection by position, refresh and close.
 */
package app.common.callbacks;

public interface CallbackListener {
  void onTabSelected(int tabPosition);
  void onRefresh();
  void onClose();
}
