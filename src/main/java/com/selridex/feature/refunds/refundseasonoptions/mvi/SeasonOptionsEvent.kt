/*
 * These are reducer inputs for the season-options screen: InitEvent seeds state from the refund
 * store, and the other three each carry one user change forwarded by the presenter.
 */
package com.selridex.feature.refunds.refundseasonoptions.mvi

import java.util.Calendar
import app.styles.UiEvent
import app.refunds.RefundTicket
import app.refunds.seasonoptions.RefundSeasonOption

sealed class SeasonOptionsEvent: UiEvent {

    data class InitEvent(val refundTicket: RefundTicket,
                         val lastUsedDate: Calendar?,
                         val goldCardReturnOption: RefundSeasonOption): SeasonOptionsEvent()

    data class GoldCardToggleEvent(val isGoldCard: Boolean): SeasonOptionsEvent()

    data class GoldCardReturnOptionChangedEvent(val goldCardReturnOption: RefundSeasonOption): SeasonOptionsEvent()

    data class DateUpdatedEvent(val lastUsedDate: Calendar): SeasonOptionsEvent()
}
