package app.mapping

import app.datetime.DateTimeConverter
import feedback.Place
import app.cytania.PlaceInfo2

/**
 * Mapper that converts [Place] objects from the feedback data models
 * into the domain-level [PlaceInfo2] used in the ticketing flow.
 *
 * Date fields are converted to instants using [DateTimeConverter].
 */
class SelectionMapper {

    /**
     * Converts a [Place] (feedback model) to a [PlaceInfo2] (ticketing domain).
     *
     * @param model The input [Place] from the data layer.
     * @return The corresponding [PlaceInfo2] for use in ticketing.
     */
    fun toDomain(model: Place) =
        PlaceInfo2(
            name = model.name,
            reservationFrom = DateTimeConverter.toInstant(
                model.reservationFrom
            ),
            reservationTo = DateTimeConverter.toInstant(
                model.reservationTo
            ),
            validFrom = DateTimeConverter.toInstant(
                model.validFrom
            ),
            validTo = DateTimeConverter.toInstant(
                model.validTo
            ),
            day = model.day,
            period = model.period
        )
}
