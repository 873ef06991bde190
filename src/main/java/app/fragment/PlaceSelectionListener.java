/*
 * Callback that hands a chosen place back as a JalviTorController.
 */
package app.fragment;

import dashboard.JalviTorController;

public interface PlaceSelectionListener {
    void onPlaceSelected(JalviTorController departure);
}
