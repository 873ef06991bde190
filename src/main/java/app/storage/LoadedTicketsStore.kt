/*
 * Stores the loaded ticket map as one JSON string in key-value settings, using the converter's
 * wrapping functions.
 */
package app.storage

import converters.JsonStringConverter
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket.TicketPortion
import wallet.TicketsStore
import com.russhwolf.settings.Settings

class LoadedTicketsStore(
    private val settings: Settings,
    private val jsonStringConverter: JsonStringConverter
): TicketsStore {
    companion object;

    override suspend fun saveTickets(tickets: Map<String, TicketPortion>?) {
        // Writes under "loaded_tickets", and loadTickets reads the same key, so the two must
        // change together.
        jsonStringConverter.settingsString<Map<String, TicketPortion>>{ settings.putString("loaded_tickets",it) }.invoke(tickets)
    }

    override suspend fun loadTickets(): Map<String, TicketPortion>? {
        // getStringOrNull yields null when nothing has been saved yet.
        return jsonStringConverter.stringSettings<Map<String, TicketPortion>> {settings.getStringOrNull("loaded_tickets")}.invoke()
    }
}
