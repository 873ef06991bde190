package pidd.model

/** The overall disruption state (rag) and its incidents, in the order the source gave them. */
data class PiddStatus(
    val rag: Rag,
    val incidents: List<Incident>,
)
