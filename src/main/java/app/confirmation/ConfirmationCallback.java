/*
 * Callback contract with two calls: show a confirmation and dismiss it.
 */
package app.confirmation;

public interface ConfirmationCallback {
    void showConfirmation();

    void dismiss();
}
