/*
 * Defines the publishing side: screens subscribe and unsubscribe, and notifyDataChanged passes a
 * change on to them.
 */
package com.selridex.app.persistence.notifyrecentchanged;

/** Tells the subscribed screens when the recent departure boards have changed. */
public interface OnRecentDepartureBoardChangedNotifier {
    void notifyDataChanged();

    void subscribe(OnRecentDepartureBoardChangedListener listener);

    void unSubscribe(OnRecentDepartureBoardChangedListener listener);
}
