/*
 * Called on a screen when the recent departure boards change, so that it can redraw.
 */
package com.selridex.app.persistence.notifyrecentchanged;

/** A screen that shows the recent departure boards. */
public interface OnRecentDepartureBoardChangedListener {
    void notifyDataChanged();
}
