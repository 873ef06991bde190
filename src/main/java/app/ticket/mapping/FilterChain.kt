/*
 * Keeps an item only if every filter passes, stopping at the first that fails; with no filters,
 * every item is kept.
 */
package app.ticket.mapping

/** Keeps the items that pass every one of the given filters, in their order. */
object FilterChain {
    @JvmStatic
    fun <T> filter(items: List<T>, vararg filters: TicketFilter.Predicate<T>): List<T> =
        items.filter { item -> filters.all { it.apply(item) } }
}
