/*
 * One injection method: the component implementing this fills the travelcard reservation
 * activity's injected fields.
 */
package ts;

import com.selridex.main.tabs.tickets.rail.screens.travelcard.controller.TravelcardReservationActivity;

/**
 * Injects the travelcard reservation screen.
 */
public interface TravelcardComponent {
    void inject(TravelcardReservationActivity activity);
}
