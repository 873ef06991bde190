/*
 * Only sets the activity's result code, RESULT_OK or RESULT_CANCELED, and never finishes it; the
 * opener sees the last code set when the activity ends.
 */
package webviewrouting;

import android.app.Activity;

/**
 * Reports to the opener of a web page screen how the page ended: completed or cancelled.
 */
public class WebViewRouter {

    private final Activity activity;

    public WebViewRouter(Activity activity) {
        this.activity = activity;
    }

    public void complete() {
        activity.setResult(Activity.RESULT_OK);
    }

    public void cancel() {
        activity.setResult(Activity.RESULT_CANCELED);
    }
}
