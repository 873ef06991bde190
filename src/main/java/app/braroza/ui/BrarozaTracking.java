package app.braroza.ui;

import tracking.Trackable;

/**
 * Marker type for braroza screen tracking; it adds nothing beyond Trackable.
 */
public interface BrarozaTracking extends Trackable {
}
