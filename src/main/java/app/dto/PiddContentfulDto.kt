package app.dto

import kotlinx.serialization.Serializable

/** The disruption notice from the content service; any field may be absent. */
@Serializable
data class PiddContentfulDto(
    val description: String? = null,
    val rag: String? = null,
    val title: String? = null,
)
