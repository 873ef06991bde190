package app.location2;

import android.location.Location;

/**
 * Listeners are notified through LocationCallback. getLastLocation may return null when no
 * location is known.
 */
public interface LocationTracker {
    /**
     * Indicates whether the GPS or network location provider is enabled.
     * @return true if either provider is enabled, false otherwise.
     */
    boolean isLocationEnabled();

    /**
     * Removes a locationListener of updates.
     *
     * @param locationListener the locationListener
     */
    void removeListener(final LocationCallback locationListener);

    /**
     * Adds a locationListener for location request updates.
     *
     * @param locationListener the locationListener
     */
    void addListener(final LocationCallback  locationListener);

    /**
     * Returns the last known location.
     *
     * @return the last known location.
     */
    Location getLastLocation();
}
