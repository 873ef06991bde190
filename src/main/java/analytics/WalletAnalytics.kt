/*
 * Each interface call maps to one send with a fixed action. Most also pass a fixed label, with
 * tickets or without tickets. trackTicketSelected passes its argument as the label, and
 * trackPurchaseCompleted passes none. send places action and label in the event's parameters, not
 * in its action and label fields.
 */
package analytics

import app.analytics.AnalyticsEvent
import javax.inject.Inject

/** Events of the wallet screen: visits with and without tickets, and the kind of ticket opened. */
interface WalletAnalytics {
    fun trackLoginWithTickets()
    fun trackLoginWithoutTickets()
    fun trackResumedWithTickets()
    fun trackResumedWithoutTickets()
    fun trackVisibleWithTickets()
    fun trackVisibleWithoutTickets()
    fun trackPurchaseCompleted()
    fun trackTicketSelected(ticketKind: String)
}

/** Sends each wallet event to the app's analytics tracker under the "Wallet" category. */
class WalletAnalyticsImpl @Inject constructor(private val tracker: AnalyticsTracker) : WalletAnalytics {

    private fun send(action: String, label: String? = null) {
        val builder = AnalyticsEvent.EventBuilder.newBuilder()
            .category("Wallet")
            .property("action", action)
        // A null label adds no key at all, so a purchase-completed event carries only its action
        // parameter.
        label?.let { builder.property("label", it) }
        tracker.trackEvent(builder.build())
    }

    override fun trackLoginWithTickets() = send("login", "with tickets")
    override fun trackLoginWithoutTickets() = send("login", "without tickets")
    override fun trackResumedWithTickets() = send("resumed", "with tickets")
    override fun trackResumedWithoutTickets() = send("resumed", "without tickets")
    override fun trackVisibleWithTickets() = send("visible", "with tickets")
    override fun trackVisibleWithoutTickets() = send("visible", "without tickets")
    override fun trackPurchaseCompleted() = send("purchase completed")
    /**
     * The ticket kind becomes the label exactly as given.
     */
    override fun trackTicketSelected(ticketKind: String) = send("ticket selected", ticketKind)
}
