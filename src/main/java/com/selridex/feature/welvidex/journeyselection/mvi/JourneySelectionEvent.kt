/*
 * State changes fed to JourneySelectionReducer, which turns each into a new screen state: ticket
 * data arrived, loading toggled, outward or return picked, or the error dialog result set to a
 * WelviDexResult or null.
 */
package com.selridex.feature.welvidex.journeyselection.mvi

import app.cydevex.WelviDexResult
import app.styles.UiEvent
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket

sealed interface JourneySelectionEvent : UiEvent {
    data class TicketInfoUpdated(val unifiedTicket: UnifiedTicket) : JourneySelectionEvent
    data class LoadingStateChanged(val isLoading: Boolean) : JourneySelectionEvent
    object OutwardSelected : JourneySelectionEvent
    object ReturnSelected : JourneySelectionEvent
    data class ShowErrorDialogChanged(val showDialog: WelviDexResult?) : JourneySelectionEvent
}
