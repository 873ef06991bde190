/*
 * Formats a route duration in seconds as localized text, using hour and minute plurals from one
 * hour up and a short minutes-only string below that.
 */
package app.ticketing

import com.firstgreatwestern.R
import com.selridex.app.App

fun formatRouteDuration(durationSeconds: Int): String {
    val resources = App.getInstance().resources

    return if (durationSeconds >= 3600) {
        // For example, 5430 s gives 1 hour 30 minutes, and leftover seconds are truncated.
        val durationHours = (durationSeconds / 3600)
        val durationMinutes = (durationSeconds % 3600 / 60)

        val hours = resources.getQuantityString(R.plurals.route_duration_hours, durationHours, durationHours)
        val minutes = resources.getQuantityString(R.plurals.route_duration_minutes, durationMinutes, durationMinutes)

        "$hours $minutes"

    } else {
        resources.getString(R.string.route_duration_short, durationSeconds / 60)
    }
}
