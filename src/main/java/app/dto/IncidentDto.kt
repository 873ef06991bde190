/*
 * kotlinx.serialization model of an incident; every top-level field is required, so a payload
 * lacking any of them fails to decode.
 */
package app.dto

import kotlinx.serialization.Serializable

/** One disruption incident as the source sends it; the mapper turns type, rag and time into values. */
@Serializable
data class IncidentDto(
    val id: String,
    val title: String,
    val furtherInfo: FurtherInfo,
    val description: String,
    val marketingInfo: String,
    val timestamp: String,
    val type: String,
    val rag: String,
) {
    /**
     * A further-info object without items decodes with an empty list.
     */
    @Serializable
    data class FurtherInfo(val items: List<Item> = emptyList())

    @Serializable
    data class Item(val text: String)
}
