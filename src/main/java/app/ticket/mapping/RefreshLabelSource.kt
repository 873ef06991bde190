/*
 * Declares one formatting call; implementations choose the wording from the two timestamps.
 */
package app.ticket.mapping

/** The "last refreshed" label of the wallet, relative to now (both in epoch milliseconds). */
interface RefreshLabelSource {
    fun lastRefreshedText(lastRefreshed: Long, now: Long): String
}
