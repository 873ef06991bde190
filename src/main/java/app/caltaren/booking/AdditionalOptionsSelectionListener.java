package app.caltaren.booking;

import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.AdditionalOptionItemSelections;

import java.util.ArrayList;

/**
 * The PlusBus screen as its options list sees it: the chosen options, a failure, and closing.
 */
public interface AdditionalOptionsSelectionListener {
    void onError(Throwable error);

    void finishWithResult();

    /**
     * totalExtrasCost is a double, so money sums here can carry binary rounding errors.
     */
    void onOptionsSelected(AdditionalOptionItemSelections selections, double totalExtrasCost, int partySize, ArrayList<String> extrasCodes);
}
