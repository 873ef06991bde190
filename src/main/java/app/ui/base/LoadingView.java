/*
 * View contract for loading, retry, an error dialog and closing.
 */
package app.ui.base;

import app.styles.BaseView;

public interface LoadingView extends BaseView {
  void showErrorDialog(String message);

  void showRetry();

  void showLoader();

  void hideLoader();

  void close();
}
