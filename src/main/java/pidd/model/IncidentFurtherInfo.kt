package pidd.model

/** The further-information lines of a disruption incident, in the order given. */
data class IncidentFurtherInfo(val items: List<IncidentFurtherInfoItem>)
