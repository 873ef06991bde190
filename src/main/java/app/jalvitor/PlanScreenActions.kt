/*
 * Bundles the plan screen's user-interaction callbacks into one value so they can be passed
 * together; every callback defaults to a no-op, so callers set only the ones they handle.
 */
package app.jalvitor

import com.selridex.app.persistence.model.RecentTicketSearch
import app.ui.search.FttTicket

/**
 * The default for onContentfulPiddClicked ignores all four arguments.
 */
data class PlanScreenActions(
    val onJourneySettingsChipClicked: () -> Unit = {},
    val onRecentSearchItemClicked: (RecentTicketSearch) -> Unit = {},
    val onSearchButtonClicked: () -> Unit = {},
    val onAccountClicked: () -> Unit = {},
    val onOfferClicked: (String) -> Unit = {},
    val onRefreshPiddState: () -> Unit = {},
    val onViewAllIncidentsClicked: () -> Unit = {},
    val onIncidentClicked: (String) -> Unit = {},
    val onTrackAccordionExpandClicked: () -> Unit = {},
    val onFttTicketClicked: (FttTicket) -> Unit = {},
    val onContentfulPiddClicked: (Boolean, String, String, String) -> Unit = { _, _, _, _ -> },
)
