/*
 * Renders RefundSeasonOptionsState as one scrolling column and turns each tap into a
 * SeasonOptionsIntent passed to presenter.showNextStep. The screen keeps no state of its own
 * beyond the scroll position. Every row reads from state, so a change shows only once the
 * presenter supplies a new state. Rows appear in a fixed order: ticket header, last-used date,
 * gold card switch, return options, then continue.
 */
package com.selridex.feature.refunds.refundseasonoptions.mvi

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.headers.SubHeaderLarge
import app.listitem.ListItemType
import app.listitem.actionListItem
import app.listitem.radioButtonListItem
import app.listitem.switchListItem
import app.loadstate.LoadState
import app.loadstate.PrimaryButton
import app.loadstate.fullWidthButton
import app.refunds.seasonoptions.RefundSeasonOption
import app.refunds.seasonoptions.RefundSeasonOptionsState
import app.theme.AppTheme
import app.theme2.RailAppTheme
import app.util2.DateUtils2
import com.firstgreatwestern.R
import seasonoptions.SeasonOptionsPresenter

/**
 * The season ticket's refund options: the ticket, the day it was last used once the season has
 * started (a tap opens the date picker), whether a gold card comes with it and, if so, what happens
 * to the card, and continue as the state allows. Every action goes to the presenter.
 */
@Composable
fun RefundSeasonOptionsScreen(state: RefundSeasonOptionsState, presenter: SeasonOptionsPresenter) {
    RailAppTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colors.background)
                .verticalScroll(rememberScrollState())
        ) {
            // No header shows while the ticket is null; a missing origin or destination shows as
            // empty text.
            state.ticket?.let { ticket ->
                SubHeaderLarge(
                    text = ticket.ticketName,
                    subText = stringResource(R.string.tickets_journey_from_to, ticket.origin.orEmpty(), ticket.destination.orEmpty())
                )
            }
            if (state.seasonDateStarted) {
                // lastUsedDate is a Calendar, so its time is formatted as day, month and year; the
                // row shows only once the season has started.
                actionListItem(
                    text = stringResource(R.string.refund_ticket_last_used),
                    actionText = DateUtils2.dayMonthYear.format(state.lastUsedDate.time),
                    type = ListItemType.ACTION,
                    onClick = { presenter.showNextStep(SeasonOptionsIntent.OpenDatePickerIntent) }
                )
            }
            // The switch sends its new value, but it shows only what state.isGoldCard holds, so it
            // moves once the presenter updates that value.
            switchListItem(
                text = stringResource(R.string.refund_season_gold_card),
                checked = state.isGoldCard,
                onCheckedChange = { presenter.showNextStep(SeasonOptionsIntent.IsGoldCardSelected(it)) }
            )
            if (state.isGoldCard) {
                // Every option except NONE gets a row, in declaration order. The marked row is the
                // one equal to goldCardReturnOption, so while that is NONE no row is marked.
                RefundSeasonOption.values().filter { it != RefundSeasonOption.NONE }.forEach { option ->
                    radioButtonListItem(
                        text = stringResource(option.text),
                        selected = state.goldCardReturnOption == option,
                        onClick = { presenter.showNextStep(SeasonOptionsIntent.GoldCardReturnOptionSelected(option)) }
                    )
                }
            }
            // Kotlin's uppercase does not depend on the device locale, so the label reads the same
            // everywhere.
            PrimaryButton(
                text = stringResource(R.string.continue_label).uppercase(),
                modifier = Modifier.fullWidthButton(),
                state = if (state.continueButtonEnabled) LoadState.DEFAULT else LoadState.DISABLED
            ) {
                presenter.showNextStep(SeasonOptionsIntent.ConfirmIntent)
            }
        }
    }
}
