/*
 * Declares a single entry point that takes a ReserveSeatsActivity for injection.
 */
package reserveseats;

import com.selridex.main.tabs.tickets.rail.screens.reserveseats.controller.ReserveSeatsActivity;

public interface ReserveSeatsComponent {

    void inject( ReserveSeatsActivity activity );

}
