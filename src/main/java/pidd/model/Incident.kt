package pidd.model

import kotlinx.datetime.Instant

/**
 * One disruption incident: its description (lines of text), the further-information text, the
 * marketing text, when it was published, its type and its rag state.
 */
data class Incident(
    val id: String,
    val title: String,
    val description: IncidentFurtherInfo,
    val furtherInfo: String,
    val marketingInfo: String,
    val timestamp: Instant,
    val type: IncidentType,
    val rag: Rag,
)
