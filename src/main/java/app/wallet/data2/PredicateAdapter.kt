/*
 * Wraps any ticket predicate in a class instance and delegates each call unchanged.
 */
package app.wallet.data2

import app.cytania.Ticket2

class PredicateAdapter(
    private val predicate: (Ticket2) -> Boolean
) : (Ticket2) -> Boolean {
    override fun invoke(ticket: Ticket2): Boolean {
        return predicate(ticket)
    }
}
