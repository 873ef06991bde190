package models

import app.dto.PiddContentfulDto
import app.dto.PiddStatusDto
import kotlinx.serialization.Serializable

/** The disruption answer as the backend sends it: the status, whether it overrides the usual notice, and the content notice. */
@Serializable
data class PiddResponseDto(
    val status: PiddStatusDto? = null,
    val override: Boolean = false,
    val contentful: PiddContentfulDto? = null,
)
