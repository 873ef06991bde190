/*
 * Only wraps Predicate; its in T lets a filter of a supertype test subtypes.
 */
package app.ticket.mapping

/** A test that a wallet item must pass to stand in a section of the wallet list. */
interface TicketFilter {
    interface Predicate<in T> {
        fun apply(ticket: T): Boolean
    }
}
