/*
 * Models an incident entry; every field has a default, so it can be built with no arguments.
 */
package app.ui.search

import pidd.model.Rag
import app.ui.search.Passenger2

data class IncidentItem (
    val id: String = "",
    val title: String = "",
    val rag: Rag? = null,
    val furtherInfo: String = "",
    val marketingInfo: String = "",
    val description: List<Passenger2> = listOf(),
)
