package app.mapping

import app.datetime.DateTimeConverter
import converters.JsonStringConverter
import app.cytania.Journey2
import app.cytania.KmmIdType
import wallet.remote.model.TicketLegDto
import app.service.LegEntity

/**
 * Central mapper between:
 * - Domain   : `Journey2`
 * - Entity   : `LegEntity`
 *
 * The ticket parts are stored as JSON through the shared [JsonStringConverter].
 */
class LegEntityMapper(
    private val jsonStringConverter: JsonStringConverter,
) {
    /** Domain -> persistence entity */
    fun toEntity(
        domainModel: Journey2,
    ) = LegEntity(
        id = domainModel.id,
        ticketId = domainModel.ticketId,
        operator = domainModel.operator.value(),
        isOutward = domainModel.isOutward,
        origin = domainModel.origin,
        destination = domainModel.destination,
        validFrom = DateTimeConverter.toIsoString(domainModel.departureDate),
        validTo = DateTimeConverter.toIsoString(domainModel.arrivalDate),
        passengerCount = domainModel.passengerCount,
        passengerType = domainModel.passengerType,
        ticketParts = domainModel.ticketParts
            ?.let { jsonStringConverter.encode(it) },
        legIndex = domainModel.legIndex
    )

    /** Persistence entity -> Domain */
    fun toDomain(
        model: LegEntity,
    ): Journey2 =
        Journey2(
            id = model.id,
            ticketId = model.ticketId,
            operator = KmmIdType.from(model.operator),
            isOutward = model.isOutward,
            legIndex = model.legIndex,
            origin = model.origin,
            destination = model.destination,
            departureDate = DateTimeConverter.toInstant(model.validFrom),
            arrivalDate = DateTimeConverter.toInstant(model.validTo),
            passengerCount = model.passengerCount,
            passengerType = model.passengerType,
            ticketParts = model.ticketParts
                ?.let { jsonStringConverter.decode<List<TicketLegDto>>(it) }
        )
}
