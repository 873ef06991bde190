package routedetails2

import com.selridex.app.model.route.Route

/** Told of taps on a route's disruptions row and journey summary row. */
interface RouteDetailsListener {
    fun openDisruptions(route: Route)
    fun openJourneyDetails()
}
