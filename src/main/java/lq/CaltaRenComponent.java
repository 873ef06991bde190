/*
 * A dependency-injection component whose single entry point fills in the reservation activity's
 * injected members.
 */
package lq;

import com.selridex.main.tabs.tickets.rail.screens.caltaren.controller.CaltaRenReservationActivity;

/**
 * Injects the PlusBus reservation screen.
 */
public interface CaltaRenComponent {
    void inject(CaltaRenReservationActivity activity);
}
