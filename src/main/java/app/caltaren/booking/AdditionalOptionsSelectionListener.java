package app.caltaren.booking;

import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.AdditionalOptionItemSelections;

import java.util.ArrayList;

/**
 * Adds a final callback once all option selections are finished.
 */
public interface AdditionalOptionsSelectionListener {
    void onError(Throwable error);

    void finishWithResult();

    /**
     * totalExtrasCost is a double, so money sums here can carry binary rounding errors.
     */
    void onOptionsSelected(AdditionalOptionItemSelections selections, double totalExtrasCost, int partySize, ArrayList<String> extrasCodes);
}
