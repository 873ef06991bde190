/*
 * Keeps a list of OnRecentDepartureBoardChangedListener objects and fans out a data-changed signal
 * to them. subscribe adds a listener at most once, unSubscribe drops it, and notifyDataChanged
 * calls every listener in the list in the order they subscribed. Null listeners are ignored by
 * both subscribe and unSubscribe.
 */
package com.selridex.app.persistence.notifyrecentchanged;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

public class OnRecentDepartureBoardChangedNotifierImpl implements OnRecentDepartureBoardChangedNotifier {
    /**
     * Kept free of duplicates and nulls by subscribe, so each listener is called once per
     * notification.
     */
    private List<OnRecentDepartureBoardChangedListener> mListeners = new ArrayList<OnRecentDepartureBoardChangedListener>();

    public OnRecentDepartureBoardChangedNotifierImpl() {
        Timber.tag("ORDBCNI").d("OnRecentDepartureBoardChangedNotifierImpl: ");
    }

    @Override
    public void notifyDataChanged() {
        // Uses the ArrayList iterator, so a listener that subscribes or unsubscribes from inside
        // its callback changes the list mid-loop and makes the iterator throw
        // ConcurrentModificationException.
        for (OnRecentDepartureBoardChangedListener listener : mListeners) {
            listener.notifyDataChanged();
        }
    }

    @Override
    public void subscribe(OnRecentDepartureBoardChangedListener listener) {
        if (listener != null) {
            // contains compares with equals, so subscribing the same listener twice leaves a
            // single entry.
            if (!mListeners.contains(listener)) {
                mListeners.add(listener);
            }
        }
    }

    @Override
    public void unSubscribe(OnRecentDepartureBoardChangedListener listener) {
        if (listener != null) {
            // Removing a listener that never subscribed leaves the list unchanged.
            mListeners.remove(listener);
        }
    }
}
