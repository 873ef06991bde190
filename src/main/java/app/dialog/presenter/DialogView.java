/*
 * Screen callbacks for a dialog: loading, content, empty, error, warning, title and footer states,
 * plus dismiss.
 */
package app.dialog.presenter;

import app.styles.BaseView;

public interface DialogView extends BaseView {

	void showError();

	void showLoading();

	void hideLoading();

	void showRetry();

	void showContent();

	void showEmpty();

	void showTitle();

	void showFooter();

	void showWarning();

	void dismiss();
}
