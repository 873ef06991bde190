/*
 * Holds the incident shown by the details screen, empty by default.
 */
package app.injection2

import app.ui.search.IncidentItem

data class PiddDetailsState(val incident: IncidentItem = IncidentItem())
