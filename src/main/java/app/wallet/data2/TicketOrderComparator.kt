/*
 * Orders tickets by purchasedDate ascending; compareValues places null dates first.
 */
package app.wallet.data2

import app.cytania.Ticket2

class TicketOrderComparator : Comparator<Ticket2> {
    override fun compare(
        a: Ticket2,
        b: Ticket2
    ) = compareValues(a.purchasedDate, b.purchasedDate)
}
