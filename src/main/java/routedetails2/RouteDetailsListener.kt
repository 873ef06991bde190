/*
 * Of the shown callers, RouteDetailsDelegate uses only the three step methods. openTransportStep
 * gets the departure time already parsed into a Calendar.
 */
package routedetails2

import com.selridex.app.model.TransportType
import com.selridex.app.model.route.Route
import com.selridex.app.model.route.Step
import java.util.Calendar

/** Told of taps on a route's disruptions row and journey summary row, and on its step rows. */
interface RouteDetailsListener {
    fun openDisruptions(route: Route)
    fun openJourneyDetails()
    fun openStep(step: Step)
    fun openTransportStep(step: Step, type: TransportType, calendar: Calendar)
    fun onStepTicketClicked(step: Step)
}
