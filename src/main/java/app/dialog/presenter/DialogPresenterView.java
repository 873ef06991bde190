/*
 * Presenter contract bound to a DialogView, covering messages, showing and hiding the dialog,
 * progress and retry.
 */
package app.dialog.presenter;

import app.styles.BaseFragmentView;

public interface DialogPresenterView extends BaseFragmentView<DialogView> {

	void showMessage(String message);

	void showDialog();

	void hideDialog();

	void showProgress();

	void showRetry();

}
