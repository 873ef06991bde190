/*
 * Callback contract for additional options: one method receives the loaded options, one receives a
 * failure, and one receives the saved selection.
 */
package app.caltaren.booking;

import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.AdditionalOptionItemSelections;
import com.selridex.main.tabs.tickets.rail.selvodor.model.reservation.AdditionalOptionsResponse;

public interface AdditionalOptionsListener {
    void onOptionsLoaded(AdditionalOptionsResponse options);

    void onError(Throwable error);

    void onOptionsSaved(AdditionalOptionItemSelections selection);
}
