package app.location2;

import android.location.Location;

/**
 * FusedLocationSource calls this while holding its listener list lock.
 */
public interface LocationCallback {
    /**
     * Notification that a location is received.
     * @param location the received location
     */
    void onLocationReceived(Location location);
}
