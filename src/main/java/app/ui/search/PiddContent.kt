package app.ui.search

import pidd.model.Rag

/** The overall disruption state and its incidents, in the order the source gave them. */
data class PiddContent(
    val rag: Rag,
    val incidents: List<IncidentItem>,
)
