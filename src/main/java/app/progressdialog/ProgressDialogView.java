/*
 * Adds calls to show and hide a progress dialog to WebContentView.
 */
package app.progressdialog;

import app.navigation3.WebContentView;

public interface ProgressDialogView extends WebContentView
{
    void showProgressDialog();
    void hideProgressDialog();
}
