/*
 * Process-wide holder for one Google Pay ticket in a static field that stays null until assigned.
 */
package app.googlepay.state;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.GooglePayTicket;

public final class GooglePayHolder {
    public static final int LIMIT = 8;

    public static final GooglePayHolder INSTANCE = new GooglePayHolder();

    private GooglePayHolder() {
    }

    /**
     * Static and mutable, so every reader in the process sees the last value written.
     */
    public static GooglePayTicket googlePayTicket = null;
}
