/*
 * Receives a dialog action together with a callbacks object and a clear-selection flag.
 */
package app.selectservice;

public interface SelvoDorDialogListener {
        void onDialogAction(SelvoDorCallbacks callbacks, boolean clearSelection);
    }
