/*
 * Display contract for a from/to station pair with an animated swap control.
 */
package app.priririo;

import app.navigation3.ViewCreatedListener;

public interface PririRioView extends ViewCreatedListener {
    void animateSwitch();
    void setToStation(String station);
    void setFromStation(String station);
}
