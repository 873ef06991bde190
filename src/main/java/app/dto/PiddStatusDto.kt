package app.dto

import kotlinx.serialization.Serializable

/** The disruption state as the source sends it: the rag value and the incidents. */
@Serializable
data class PiddStatusDto(
    val rag: String,
    val incidents: List<IncidentDto> = emptyList(),
)
