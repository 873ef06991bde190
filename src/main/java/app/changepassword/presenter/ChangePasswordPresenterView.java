/*
 * Presenter contract for the change-password screen: it submits three password strings and reports
 * success or error.
 */
package app.changepassword.presenter;

import app.styles.BaseFragmentView;

public interface ChangePasswordPresenterView extends BaseFragmentView<ChangePasswordView> {

    void submitPasswordChange(String current, String newPassword, String confirm);

    void showSuccess();

    void showError();
}
