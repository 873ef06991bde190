/*
 * App-wide stream of string events. Its MutableSharedFlow has no replay or buffer, so events sent
 * with no collector are dropped.
 */
package com.selridex.main.tabs.tickets.rail.screens.dalrito.net.model

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object SendSeasonData {
    private val _events = MutableSharedFlow<String>()
    val events: SharedFlow<String> = _events.asSharedFlow()

    suspend fun sendEvent(event: String) {
        _events.emit(event)
    }
}
