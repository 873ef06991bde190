/*
 * Sorts each offered option into a kind by matching keywords in its id. Smartcard kinds are
 * dropped while smartcards are off, and the remaining options become menu items in one named group
 * under the key menu_items. The same classification, fulfilmentOf, is used by the row builder and
 * by both smartcard checks, so changing a keyword changes all three.
 */
package app.obnovio

import android.content.Context
import com.firstgreatwestern.R
import app.rail.delivery.TicketItem
import app.ticket.delivery.ElviRiaChildMenuItem
import app.ticketing.AccessibilityCodes.TicketFulfilment
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.ElviRiaOptionsModel
import com.selridex.main.tabs.tickets.rail.screens.raldavan.net.model.ITSOSmartcardReturnData
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.ITSOSmartCardDetails
import rail.booking.DeliveryOptions
import ui.list.NamedGroup

/**
 * Turns the delivery options the backend offers into the rows of the delivery list: one group with
 * a row per option; the basket's own options say which one is chosen and where tickets are collected.
 */
object DeliveryOptionsBuilder {

    /** The kind of delivery an option id or fulfilment type names. */
    fun fulfilmentOf(code: String?): TicketFulfilment? {
        // A null code becomes empty and the text is upper-cased, so matching ignores case, and an
        // empty or unknown code gives null.
        val c = code.orEmpty().uppercase()
        // The order of the checks matters because a code can hold several keywords and the first
        // match wins. ITSO_COLLECT is COLLECT, and ITSO_DIRECT is ITSO_FULFILLMENT, not
        // SMART_CARD.
        return when {
            c.contains("TOD") || c.contains("TVM") || c.contains("COLLECT") -> TicketFulfilment.COLLECT
            c.contains("POST") -> TicketFulfilment.POST
            c.contains("DIRECT") -> TicketFulfilment.ITSO_FULFILLMENT
            c.contains("ITSO") || c.contains("SMART") -> TicketFulfilment.SMART_CARD
            c.contains("WALLET") -> TicketFulfilment.LOAD_TO_WALLET
            c.contains("ETK") || c.contains("ETICKET") -> TicketFulfilment.DOWNLOAD
            else -> null
        }
    }

    /**
     * Both smartcard kinds count here, so turning smartcards off hides direct fulfilment options
     * as well as smartcard ones.
     */
    private fun isItso(type: TicketFulfilment?) = type == TicketFulfilment.SMART_CARD || type == TicketFulfilment.ITSO_FULFILLMENT

    fun buildMenuItems(
        context: Context,
        seatsSelected: List<TicketItem>?,
        smartcardDrives: ITSOSmartCardDetails?,
        smartcardReturnData: ITSOSmartcardReturnData?,
        postSolvaTix: ArrayList<DeliveryOptions.DeliveryOption>?,
        originCrs: String?,
        destinationCrs: String?,
        smartCardDetails: ITSOSmartCardDetails?,
        isITSOEnabled: Boolean,
        busy: Boolean,
        collectFromName: String,
        selectedDate: String,
        selectedTime: String,
    ): Map<String, Any> {
        // A null offer list gives a group with no rows. Options dropped here never reach the list
        // adapter.
        val rows = seatsSelected.orEmpty().mapNotNull { item ->
            val type = fulfilmentOf(item.id)
            if (isItso(type) && !isITSOEnabled) return@mapNotNull null
            // The basket's copy of the option, matched by id, comes before the offer for the
            // station name and the selection. It is null when the basket list is null or does not
            // hold that id.
            val inBasket = postSolvaTix?.firstOrNull { it.id == item.id }
            val icon = when (type) {
                TicketFulfilment.DOWNLOAD, TicketFulfilment.LOAD_TO_WALLET -> R.drawable.ic_ticket_basket_mobile
                TicketFulfilment.SMART_CARD, TicketFulfilment.ITSO_FULFILLMENT -> R.drawable.ic_itso_smartcard_logo_24
                else -> R.drawable.ic_ticket_basket_ticket
            }
            // Options with a price of zero or less get no suffix; a price of 1.5 adds " (£1.50)".
            // format uses the default locale, so the decimal mark follows the device.
            val price = if (item.price > 0) " (£%.2f)".format(item.price) else ""
            // Only collect options get a station, taken first from the basket and then from the
            // offer's pickup place, plus the origin code. Other kinds get null, which hides the
            // collection line in ElviRiaAdapter. With collectFromName POST_1, only the row whose
            // id is POST_1 is ticked, whatever the basket says. The card number is filled only
            // when both the card details and the return data exist, and is empty otherwise.
            ElviRiaChildMenuItem(
                id = item.id,
                imageResourceId = icon,
                title = item.displayName + price,
                description = item.description,
                childType = if (type == TicketFulfilment.ITSO_FULFILLMENT) 6 else 1,
                itemInfoType = type,
                loadAtStationName = if (type == TicketFulfilment.COLLECT) inBasket?.stationName ?: item.tvmPickupLocation else null,
                loadAtStationCode = if (type == TicketFulfilment.COLLECT) originCrs else null,
                // an option is chosen by id (the screen's selected option) or as the basket has it
                isConfigured = if (collectFromName.isNotEmpty()) item.id == collectFromName else inBasket?.selected ?: item.isSelected,
                smartCardId = smartCardDetails?.let { smartcardReturnData?.itsoSmartcardNumberUnmasked }.orEmpty(),
                itsoLocation = smartcardReturnData?.itsoSmartcardLoadAtLocationDescription.orEmpty(),
            )
        }
        // The map holds the single entry menu_items: a list with one group whose title comes from
        // resources.
        return mapOf("menu_items" to listOf(NamedGroup(context.getString(R.string.ticket_basket_extra_title_ticket_delivery), rows)))
    }

    /** Whether the offered options hold a smartcard one that the app may show. */
    fun hasRaldaVan(options: List<ElviRiaOptionsModel>?, isITSOEnabled: Boolean) =
        isITSOEnabled && options.orEmpty().any { isItso(fulfilmentOf(it.fulfilmentTypeName)) }

    /**
     * Applies the smartcard test to option ids rather than fulfilment type names, and gives false
     * whenever smartcards are off or the list is null.
     */
    fun hasItsoOption(options: List<TicketItem>?, isITSOEnabled: Boolean) =
        isITSOEnabled && options.orEmpty().any { isItso(fulfilmentOf(it.id)) }
}
