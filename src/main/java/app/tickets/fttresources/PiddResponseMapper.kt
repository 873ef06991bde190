/*
 * Turns a PIDD response into the screen's PiddState. Incident data, when present, becomes
 * PiddContent with each incident mapped to an IncidentItem. The loading flag, the presence of an
 * error, the update time and the two content flags are carried across.
 */
package app.tickets.fttresources

import app.ui.search.IncidentItem
import app.ui.search.Passenger2
import app.ui.search.PiddContent
import app.ui.search.PiddState
import pidd.model.GetPiddResponse
import pidd.model.Incident
import pidd.model.PiddStatus
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class PiddResponseMapper {

    /**
     * Renders London wall-clock hours and minutes, so an instant at 13:05 UTC in summer shows as
     * 14:05.
     */
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.UK).apply {
        timeZone = TimeZone.getTimeZone("Europe/London")
    }

    private fun mapIncidentGroup(data: PiddStatus) = PiddContent(
            rag = data.rag,
            incidents = data.incidents.map { mapIncident(it) }
    )

    fun mapIncident(incident: Incident) = IncidentItem(
            id = incident.id,
            title = incident.title,
            rag = incident.rag,
            furtherInfo = incident.furtherInfo,
            marketingInfo = incident.marketingInfo,
            description = incident.description.items.map { Passenger2(name = it.text) }
    )

    fun mapPiddResponse(piddResponse: GetPiddResponse) = PiddState(
            content = piddResponse.data?.let { mapIncidentGroup(it) },
            isLoading = piddResponse.isLoading,
            hasError = piddResponse.throwable != null,
            updatedTime = timeFormat.format(Date(piddResponse.updatedTime)),
            useContentfulPidd = piddResponse.contentfulPidd,
            isOverride = piddResponse.override
    )
}
