/*
 * Two callbacks, fired when a selection is cleared or when it is confirmed.
 */
package app.selectservice;

public interface SelvoDorCallbacks {
    void onSelectionCleared();

    void onSelectionConfirmed();
}
