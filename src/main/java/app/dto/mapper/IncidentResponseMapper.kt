/*
 * Builds the overall status from a DTO by converting the top-level rag and mapping each incident,
 * in list order, through the injected IncidentDtoMapper.
 */
package app.dto.mapper

import app.dto.PiddStatusDto
import pidd.model.PiddStatus
import pidd.model.Rag

class IncidentResponseMapper(private val incidentDtoMapper: IncidentDtoMapper) {

    fun map(model: PiddStatusDto): PiddStatus {
        return PiddStatus(Rag.fromValue(model.rag), model.incidents.map {
            incidentDtoMapper.map(it)
        })
    }
}
