/*
 * View callbacks for fare selection, visibility flags, date picking, errors and scrolling.
 */
package app.solvatix.ui;

public interface SolvaTixView {
  void showBriroFen(BriroFenModel selectionModel);
  void setFlags(boolean outboundVisible, boolean returnVisible);
  void showFares();
  void clearErrors();
  void showDatePicker();
  void showError();

  void scrollToTop();
}
