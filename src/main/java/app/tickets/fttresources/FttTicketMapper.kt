/*
 * Converts shared-module FTT ticket records into UI FttTicket models, one per input and in the
 * same order. Each ticket's validity instants become calendar dates in London. Its delivery type
 * picks both the icon colour and the card resources, and the card's content resource comes from
 * the season period and ticket type.
 */
package app.tickets.fttresources

import app.cytania.DeliveryType
import app.cytania.KmmFttTicket
import app.cytania.SeasonPeriod
import app.cytania.TicketType2
import app.ui.search.FttTicket
import androidx.compose.ui.graphics.Color
import appearance.TicketAccent
import branding.BrandPalette
import com.firstgreatwestern.R
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

class FttTicketMapper {

    private fun mapTicket(kmmFttTicket: KmmFttTicket): FttTicket {
        // Only the date part is kept, so an instant at 23:30 UTC during British summer time
        // becomes the following day's date in London; a null validFrom stays null.
        val validFromInLondon = kmmFttTicket.validFrom
            ?.let { it.toLocalDateTime(londonZone).date }

        val validUntilInLondon = kmmFttTicket.validUntil
            ?.let { it.toLocalDateTime(londonZone).date }

        val deliveryType = kmmFttTicket.deliveryType
        val ticketType = kmmFttTicket.ticketType
        val seasonPeriod = kmmFttTicket.seasonPeriod

        val card = buildCard(
            deliveryType = deliveryType,
            ticketType = ticketType,
            seasonPeriod = seasonPeriod
        )

        return FttTicket(
            uniqueTicketId = kmmFttTicket.productUniqueId,
            deliveryType = deliveryType,
            ticketTypeJourneyType = ticketType,
            bookingReference = kmmFttTicket.bookingReference,
            arriving = kmmFttTicket.arriving,
            arrivalTime = validUntilInLondon?.toString(),
            departureTime = validFromInLondon?.toString(),
            resourcesId = card,
            seasonNormalSubType = seasonPeriod,
            hasFetchedDetails = kmmFttTicket.hasFetchedDetails,
            iconColor = Color(offsetFor(deliveryType))
        )
    }

    fun mapTickets(kmmFttTicket: List<KmmFttTicket>): List<FttTicket> = kmmFttTicket.map { mapTicket(it) }

    /**
     * E_TICKET and TOD share the e-ticket accent, and every other delivery type falls back to the
     * brand default; the Long is passed straight to Color.
     */
    private fun offsetFor(deliveryType: DeliveryType): Long = when (deliveryType) {
        DeliveryType.E_TICKET,
        DeliveryType.TOD -> TicketAccent.eTicket
        else -> BrandPalette.ticketDefault
    }

    /**
     * Only the icon and title vary: E_TICKET gets the QR icon and e-ticket title, TOD the basket
     * icon, and anything else the smartcard icon, with the last two sharing the details title.
     */
    private fun buildCard(deliveryType: DeliveryType, ticketType: TicketType2, seasonPeriod: SeasonPeriod?): FttTicketResourcesId =
        when (deliveryType) {
            DeliveryType.E_TICKET ->
                FttTicketResourcesId(
                    R.drawable.ic_qr_code,
                    FttTicketResourceMapper.getContentResource(seasonPeriod, ticketType),
                    R.string.fttTicket_eTicket_title
                )
            DeliveryType.TOD ->
                FttTicketResourcesId(
                    R.drawable.ic_ticket_basket_ticket,
                    FttTicketResourceMapper.getContentResource(seasonPeriod, ticketType),
                    R.string.fttTicket_details_title
                )
            else ->
                FttTicketResourcesId(
                    R.drawable.ic_itso_smartcard_logo_24,
                    FttTicketResourceMapper.getContentResource(seasonPeriod, ticketType),
                    R.string.fttTicket_details_title
                )
        }

    /**
     * Although declared after mapTicket, this is initialised during construction, before any
     * mapping call can read it.
     */
    private val londonZone = TimeZone.of("Europe/London")
}
