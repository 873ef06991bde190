package app.tickets.fttresources

import app.cytania.DeliveryType
import app.cytania.KmmFttTicket
import app.cytania.SeasonPeriod
import app.cytania.TicketType2
import app.ui.search.FttTicket
import appearance.TicketAccent
import branding.BrandPalette
import com.firstgreatwestern.R
import app.bridge.TimeZoneSource
import datetime.inZone

class FttTicketMapper {

    private fun mapTicket(kmmFttTicket: KmmFttTicket): FttTicket {
        // A null validFrom or validUntil stays null and leads to a null startDate or endDate.
        val validFromInLondon = kmmFttTicket.validFrom
            ?.let { it.inZone(londonZone).date }

        val validUntilInLondon = kmmFttTicket.validUntil
            ?.let { it.inZone(londonZone).date }

        val deliveryType = kmmFttTicket.deliveryType
        val ticketType = kmmFttTicket.ticketType
        val seasonPeriod = kmmFttTicket.seasonPeriod

        val card = buildCard(
            deliveryType = deliveryType,
            ticketType = ticketType,
            seasonPeriod = seasonPeriod
        )

        return FttTicket(
            productUniqueId = kmmFttTicket.productUniqueId,
            deliveryType = deliveryType,
            ticketType = ticketType,
            bookingReference = kmmFttTicket.bookingReference,
            arriving = kmmFttTicket.arriving,
            endDate = validUntilInLondon?.toString(),
            startDate = validFromInLondon?.toString(),
            card = card,
            seasonPeriod = seasonPeriod,
            hasFetchedDetails = kmmFttTicket.hasFetchedDetails,
            zoneId = offsetFor(deliveryType)
        )
    }

    /**
     * Output order and size match the input list, one FttTicket for each KmmFttTicket.
     */
    fun mapTickets(kmmFttTicket: List<KmmFttTicket>): List<FttTicket> = kmmFttTicket.map { mapTicket(it) }

    /**
     * E_TICKET and TOD share TicketAccent.eTicket, and every other delivery type falls back to
     * BrandPalette.ticketDefault.
     */
    private fun offsetFor(deliveryType: DeliveryType): Long = when (deliveryType) {
        DeliveryType.E_TICKET,
        DeliveryType.TOD -> TicketAccent.eTicket
        else -> BrandPalette.ticketDefault
    }

    /**
     * Only the icon and buttonText depend on deliveryType; typeDescription is built from
     * seasonPeriod and ticketType in every branch.
     */
    private fun buildCard(deliveryType: DeliveryType, ticketType: TicketType2, seasonPeriod: SeasonPeriod): FttTicketResourcesId =
        when (deliveryType) {
            DeliveryType.E_TICKET ->
                FttTicketResourcesId(
                    icon = R.drawable.ic_qr_code,
                    typeDescription = FttTicketResourceMapper.typeDescription(seasonPeriod, ticketType),
                    buttonText = R.string.fttTicket_eTicket_title
                )
            DeliveryType.TOD ->
                FttTicketResourcesId(
                    icon = R.drawable.ic_ticket_basket_ticket,
                    typeDescription = FttTicketResourceMapper.typeDescription(seasonPeriod, ticketType),
                    buttonText = R.string.fttTicket_details_title
                )
            else ->
                FttTicketResourcesId(
                    icon = R.drawable.ic_itso_smartcard_logo_24,
                    typeDescription = FttTicketResourceMapper.typeDescription(seasonPeriod, ticketType),
                    buttonText = R.string.fttTicket_details_title
                )
        }

    /**
     * Both validity dates are converted to Europe/London before their date is taken, so an instant
     * near midnight UTC falls on the London calendar day.
     */
    private val londonZone = TimeZoneSource.forId("Europe/London")
}
