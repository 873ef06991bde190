/*
 * A single-event tracking contract; each implementation decides what is sent.
 */
package ticket.analytics

/** Tracks the ticket carousel of the ticket details. */
interface TicketDetailsTracker {
    fun trackCarouselOpened()
}
