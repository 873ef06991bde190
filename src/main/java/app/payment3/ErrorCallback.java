/*
 * Callback that is handed an error message together with the Exception behind it.
 */
package app.payment3;

public interface ErrorCallback {
    void onError(String message, Exception exception);
}
