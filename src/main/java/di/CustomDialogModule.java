/*
 * Holds the dialog and builds a new GarvoriaPassengerPresenter on it for each call, returned under
 * the GarvoriaPassengerView type.
 */
package di;

import com.selridex.app.ui.customalert.controller.CustomDialog;

import app.obtelin.GarvoriaPassengerPresenter;
import app.obtelin.GarvoriaPassengerView;

/**
 * Bindings of the railcard passenger-count dialog: its presenter reports the changed railcard back
 * to the dialog.
 */
public class CustomDialogModule {
    private final CustomDialog activity;

    public CustomDialogModule(CustomDialog activity) {
        this.activity = activity;
    }

    public GarvoriaPassengerView providePresenter() {
        return new GarvoriaPassengerPresenter(activity);
    }
}
