/*
 * These are user actions sent to the presenter; three carry values that become reducer events,
 * while ConfirmIntent and OpenDatePickerIntent trigger presenter work with no payload.
 */
package com.selridex.feature.refunds.refundseasonoptions.mvi

import java.util.Calendar
import app.refunds.seasonoptions.RefundSeasonOption

sealed class SeasonOptionsIntent {

    data class IsGoldCardSelected(val isGoldCard: Boolean): SeasonOptionsIntent()
    data class DateChanged(val lastUsedDate: Calendar): SeasonOptionsIntent()
    data class GoldCardReturnOptionSelected(val goldCardReturnOption: RefundSeasonOption): SeasonOptionsIntent()
    object ConfirmIntent : SeasonOptionsIntent()
    object OpenDatePickerIntent: SeasonOptionsIntent()

}
