/*
 * Single injection point for CustomDialog instances.
 */
package di;

import com.selridex.app.ui.customalert.controller.CustomDialog;

/**
 * Injects the railcard passenger-count dialog.
 */
public interface CustomDialogComponent {
    void inject(CustomDialog activity);
}
