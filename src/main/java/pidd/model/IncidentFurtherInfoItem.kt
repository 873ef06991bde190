package pidd.model

/** One line of an incident's further information. */
data class IncidentFurtherInfoItem(val text: String)
