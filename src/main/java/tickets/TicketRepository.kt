/*
 * Offers two lookups in two styles: getTicket returns an RxJava Single keyed by a reference and an
 * id, and getWalletAttributesWL is a suspend call that may return null.
 */
package tickets

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Attributes
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket
import io.reactivex.Single

/** Finds a customer's tickets by booking reference. */
interface TicketRepository {
    fun getTicket(tRef: String, tId: String): Single<UnifiedTicket>

    suspend fun getWalletAttributesWL(bookingReference: String): Attributes?
}
