/*
 * Converts an incident DTO into the Incident model field by field, in the order the constructor
 * takes them.
 */
package app.dto.mapper

import app.datetime.DateTimeConverter
import app.dto.IncidentDto
import pidd.model.Incident
import pidd.model.IncidentFurtherInfo
import pidd.model.IncidentFurtherInfoItem
import pidd.model.IncidentType
import pidd.model.Rag

class IncidentDtoMapper {
    fun map(model: IncidentDto): Incident {
        return Incident(
            model.id,
            model.title,
            IncidentFurtherInfo(
                model.furtherInfo.items.map {
                    // Each further-info item keeps only its text. map preserves the order and size
                    // of the list, and an empty list gives an IncidentFurtherInfo with no items.
                    IncidentFurtherInfoItem(
                        it.text
                    )
                }
            ),
            model.description,
            model.marketingInfo,
            DateTimeConverter.convert(model.timestamp),
            IncidentType.fromValue(model.type),
            Rag.fromValue(model.rag)
        )
    }
}
