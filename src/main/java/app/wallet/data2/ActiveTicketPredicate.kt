/*
 * Accepts a ticket only when isSeason is true; null or false rejects it.
 */
package app.wallet.data2

import app.cytania.Ticket2

object ActiveTicketPredicate : (Ticket2) -> Boolean {
    override fun invoke(ticket: Ticket2): Boolean {
        return ticket.isSeason == true
    }
}
