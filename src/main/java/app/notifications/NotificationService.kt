/*
 * Turns each change on the search form into one analytics event, under a fixed category, with the
 * same text used as both the action and the label.
 */
package app.notifications

import analytics.AnalyticsTracker
import app.analytics.AnalyticsEvent
import javax.inject.Inject
import navigation.Navigator

/**
 * The search screen's navigator under its bound name: ControllerModule binds it to
 * NotificationServiceImpl, and SearchBaseFragmentInjector.injectNavigator hands it to the fragment.
 */
interface NotificationService : Navigator

/** Reports the search form's location changes as "Journey Search" events. */
class NotificationServiceImpl @Inject constructor(private val analytics: AnalyticsTracker) : NotificationService {

    /**
     * Every event is built here, so all four changes share one category. A swap, for example,
     * sends the category Journey Search with swap_stations as both the action and the label.
     */
    private fun track(action: String) = analytics.track(
        AnalyticsEvent.builder().category("Journey Search").action(action).label(action).build()
    )

    override fun onLocationsSwapped() = track("swap_stations")

    override fun refreshStartLocation() = track("start_location")

    override fun refreshEndLocation() = track("end_location")

    override fun refreshSearch() = track("search")
}
