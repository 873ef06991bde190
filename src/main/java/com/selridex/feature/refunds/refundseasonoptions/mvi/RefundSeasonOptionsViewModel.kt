/*
 * Holds the state of the season-ticket refund options screen and rebuilds it for each incoming
 * event. `reduce` routes each `SeasonOptionsEvent` subtype to one handler, and each handler
 * publishes a new `RefundSeasonOptionsState` through `setState`. `InitEvent` builds the state from
 * scratch from the ticket. The other events copy the previous state and change only their own
 * fields. `getLatestCalendar` uses the injected `timeProvider` as the clock.
 */
package com.selridex.feature.refunds.refundseasonoptions.mvi

import app.calendar.CalendarUtils2
import com.selridex.feature.refunds.refundseasonoptions.mvi.SeasonOptionsEvent.DateUpdatedEvent
import com.selridex.feature.refunds.refundseasonoptions.mvi.SeasonOptionsEvent.GoldCardReturnOptionChangedEvent
import com.selridex.feature.refunds.refundseasonoptions.mvi.SeasonOptionsEvent.GoldCardToggleEvent
import com.selridex.feature.refunds.refundseasonoptions.mvi.SeasonOptionsEvent.InitEvent
import app.date.DateUtils
import app.util2.DateUtils2
import app.refunds.seasonoptions.RefundSeasonOption
import app.refunds.seasonoptions.RefundSeasonOptionsState
import app.styles.ActionDispatcher
import app.rx.SeasonOptionsService
import java.util.Calendar

class RefundSeasonOptionsViewModel(
    private val timeProvider: SeasonOptionsService,
    initial: RefundSeasonOptionsState = RefundSeasonOptionsState()
) : ActionDispatcher<RefundSeasonOptionsState, SeasonOptionsEvent>(initial) {

    /**
     * Only the last used date changes; the gold card fields and the continue button keep their
     * earlier values.
     */
    private fun onSeasonSelected(oldState: RefundSeasonOptionsState, event: DateUpdatedEvent) {
        setState(oldState.copy(lastUsedDate = event.lastUsedDate))
    }

    /**
     * Choosing a return option always re-enables continue, which undoes the disabling done when
     * the gold card toggle is switched on.
     */
    private fun onErrorReceived(oldState: RefundSeasonOptionsState, event: GoldCardReturnOptionChangedEvent) {
        setState(oldState.copy(goldCardReturnOption = event.goldCardReturnOption, continueButtonEnabled = true))
    }

    /**
     * The option is reset to NONE on every toggle. Turning the gold card on (true) disables
     * continue until an option is chosen. Turning it off (false) enables continue at once.
     */
    private fun onToggleChanged(oldState: RefundSeasonOptionsState, event: GoldCardToggleEvent) {
        setState(oldState.copy(continueButtonEnabled = !event.isGoldCard, isGoldCard = event.isGoldCard, goldCardReturnOption = RefundSeasonOption.NONE))
    }

    /**
     * Ignores any earlier state and builds a new one. For example, an event whose option is NONE
     * gives isGoldCard false, and a null lastUsedDate falls back to the ticket's validUntil,
     * limited to no later than now.
     */
    private fun onTicketSelected(event: InitEvent) {
        val calendar = DateUtils2.parseCalendar(event.refundTicket.outDate)
        setState(
            RefundSeasonOptionsState(
                ticket = event.refundTicket,
                seasonDateStarted = CalendarUtils2.isSeasonStarted(calendar),
                continueButtonEnabled = true,
                lastUsedDate = event.lastUsedDate ?: event.refundTicket.validUntil.getLatestCalendar(),
                isGoldCard = event.goldCardReturnOption != RefundSeasonOption.NONE,
                goldCardReturnOption = event.goldCardReturnOption
            )
        )
    }

    override fun reduce(oldState: RefundSeasonOptionsState, event: SeasonOptionsEvent) {
        when (event) {
            is InitEvent -> onTicketSelected(event)
            is DateUpdatedEvent -> onSeasonSelected(oldState, event)
            is GoldCardToggleEvent -> onToggleChanged(oldState, event)
            is GoldCardReturnOptionChangedEvent -> onErrorReceived(oldState, event)
        }
    }

    /**
     * If the receiver is null, or the parse returns null, outDate keeps the current time, so the
     * result is now.
     */
    fun String?.getLatestCalendar(): Calendar {
        val calendar = timeProvider.currentCalendar()
        val outDate = timeProvider.currentCalendar()
        this?.let {
            val startDateValue = DateUtils2.isoDateTime.parse(it)
            startDateValue?.let { date ->
                outDate.time = date
            }

        }
        // Returns the earlier of now and the parsed date, so a date in the future is clamped to the
        // current time.
        return if (DateUtils.isAfter(calendar, outDate)) outDate else calendar
    }
}
