/*
 * Delivers the result of loading unavailable dates. Success passes the data object; failure passes
 * only a message string, not the exception.
 */
package calendar;

import com.selridex.app.model.UnavailableDatesData;

/**
 * Receives the dates on which no journeys can be booked, or the error that stopped loading them.
 */
public interface UnavailableDatesCallback {
    void onUnavailableDatesLoaded(UnavailableDatesData unavailableDatesData);

    void onUnavailableDatesError(String message);
}
