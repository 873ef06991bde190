/*
 * Describes the disruption card for one render. incidents and isEmpty are derived from content on
 * every read, so only content ever needs to change, and isError simply mirrors hasError.
 */
package app.ui.search

import pidd.model.ContentfulPiddStatus

/**
 * The disruption card as shown: its content (null when the response had no data), whether a fetch
 * runs or the last one failed, the time of the last update and the notice from the content service.
 */
data class PiddState(
    val content: PiddContent? = null,
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
    val updatedTime: String? = null,
    val useContentfulPidd: ContentfulPiddStatus? = null,
    val isOverride: Boolean = false,
) {
    val isError: Boolean get() = hasError

    /** Null when there is no content. */
    val incidents: List<IncidentItem>? get() = content?.incidents

    /** True when content came with no incident. */
    val isEmpty: Boolean get() = incidents?.isEmpty() == true
}
