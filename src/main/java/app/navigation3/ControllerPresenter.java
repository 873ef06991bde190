/*
 * Web view presenter that also keeps the Refreshable controller in a field for subclasses; the
 * superclass decides payment handling from it.
 */
package app.navigation3;

import android.content.Context;

import com.selridex.app.controller.Refreshable;

public class ControllerPresenter extends WebViewPresenter {

    protected Refreshable controller;

    public ControllerPresenter(Context context, Refreshable controller) {
        super(context, controller);
        this.controller = controller;
    }
}
