/*
 * Accepts a ticket when the repository's isOpenReturn check holds for it.
 */
package app.wallet.data2

import app.cytania.Ticket2

class ValidTicketPredicate(private val repository: WalletRepositoryImpl) : (Ticket2) -> Boolean {
    override fun invoke(ticket: Ticket2): Boolean {
        return repository.isOpenReturn(ticket)
    }
}
