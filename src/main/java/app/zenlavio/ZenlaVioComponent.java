/*
 * An injector interface with one target, a SeatSelectionFragment passed in to be filled.
 */
package app.zenlavio;

import app.revieworder.SeatSelectionFragment;

/**
 * Fills the injected fields of the seats and extras screen.
 */
public interface ZenlaVioComponent {
    void inject(SeatSelectionFragment fragment);
}
