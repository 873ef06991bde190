/*
 * The three events are objects with no data, so a presenter tells them apart only by type, for
 * example with a when.
 */
package app.journey.loading

/** What the carriage availability screen tells its presenter: it started, paused, or retry was tapped. */
sealed class TicketListState {
    object StartEvent : TicketListState()
    object PauseEvent : TicketListState()
    object ClickEvent : TicketListState()
}
