/*
 * Implements JourneySelectionView by turning each screen call into one analytics event. All events
 * share one category, each call has its own action name, and only the price and service-details
 * calls carry a label. Nothing is drawn here; every call goes straight to the tracker.
 */
package journey

import analytics.AnalyticsTracker
import app.analytics.AnalyticsEvent

/** The journey search and service list steps, each sent as an event of the "Journey selection" category. */
class JourneySelectionTracker(private val tracker: AnalyticsTracker) : JourneySelectionView {

    /**
     * A null label leaves the builder's label unset instead of setting it to null.
     */
    private fun send(action: String, label: String? = null) = tracker.trackEvent(
        AnalyticsEvent.EventBuilder.newBuilder().category("Journey selection").action(action)
            .apply { if (label != null) label(label) }.build()
    )

    override fun showDatePicker() = send("Date picker shown")

    override fun showSearchResults() = send("Search results shown")

    override fun showTimePicker() = send("Time picker shown")

    override fun showFareOptions() = send("Fare options shown")

    override fun showPrice(totalFare: Double, formatPrice: String) = send("Price shown", formatPrice)

    override fun hideKeyboard() = send("Keyboard hidden")

    override fun showStationPicker() = send("Station picker shown")

    override fun onSearchSubmitted() = send("Search submitted")

    override fun showPassengerPicker() = send("Passenger picker shown")

    override fun onClearSelection() = send("Selection cleared")

    override fun onServiceSelected() = send("Service selected")

    override fun onTicketTypeSelected() = send("Service message link opened")

    override fun onShowSummary() = send("Summary shown")

    override fun onScreenResumed() = send("Service list shown")

    /**
     * The label is the departure time followed by the price to two decimals, so "09:15" and 12.5
     * give "09:15 £12.50".
     */
    override fun onServiceDetailsRequested(price: Double, departureTime: String) =
        send("Service details requested", "$departureTime £%.2f".format(price))

    override fun onServiceDetailsShown() = send("Service details shown")

    override fun onServiceMessageShown() = send("Service message shown")

    override fun onLoadServices() = send("More services requested")
}
