/*
 * Draws the refund ticket selection screen from a RefundSelvoDorState and passes user input out
 * through callbacks instead of changing state itself. RenderRefundSelvoDor is the entry point: it
 * fires the navigation callback for the Idle state, then hands off to DrawRefundSelvoDor. That
 * function lays out a title, a direction header, one checkbox row per ticket and a Continue
 * button. Each row reads its checked state from its ticket, so a tap shows only after the caller
 * supplies a new state with that ticket's isSelected changed.
 */
package com.selridex.feature.refunds.refundticketselection.mvi

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.firstgreatwestern.R
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket
import db.Styles
import app.headers.FullTerms
import app.headers.SubHeaderLarge
import app.loadstate.LoadState
import app.loadstate.PrimaryButton
import app.loadstate.fullWidthButton
import app.refunds.RefundTicket
import app.ui.compose.spacing.Spacer
import app.theme2.RailAppTheme
import app.util2.DateUtils2

/**
 * Sample tickets that mix child and adult, single and return, with one ticket pre-selected and
 * seat text on one or two lines.
 */
private val previewTickets: ArrayList<RefundTicket> = arrayListOf(
    RefundTicket(
        ticketId = "XXX1",
        origin = "London Euston",
        destination = "Manchester Piccadilly",
        date = "2022-05-32T12:44:00Z",
        ageGroup = Ticket.AgeGroup.CHILD,
        ticketName = "Off Peak Day Single",
        returnType = "Single",
        seats = "Coach A, Seat 4"
    ),
    RefundTicket(
        ticketId = "XXX2",
        origin = "London Euston",
        destination = "Manchester Piccadilly",
        date = "2022-05-32T12:44:00Z",
        ageGroup = Ticket.AgeGroup.ADULT,
        ticketName = "Off Peak Day Single",
        returnType = "Single",
        isSelected = true,
        seats = "Out: Coach A, Seat 4; Coach B, Seat 5"
    ),
    RefundTicket(
        ticketId = "XXX3",
        origin = "Manchester Piccadilly",
        destination = "London Euston",
        date = "2022-05-32T12:44:00Z",
        ageGroup = Ticket.AgeGroup.CHILD,
        ticketName = "Anytime Short Distance Return",
        returnType = "Return",
        seats = "Out: Coach A, Seat 4; Coach B, Seat 5\nRet: Coach C, Seat5"
    ),
    RefundTicket(
        ticketId = "XXX4",
        origin = "Manchester Piccadilly",
        destination = "London Euston",
        date = "2022-05-32T12:44:00Z",
        ageGroup = Ticket.AgeGroup.ADULT,
        ticketName = "Anytime Short Distance Return",
        returnType = "Return",
        seats = "Out: Coach A, Seat 4; Coach B, Seat 5\nRet: Coach C, Seat5; Coach R, Seat 34"
    )
)

/**
 * Draws one checkbox row for a ticket; a missing origin or destination becomes an empty string in
 * the journey text.
 */
@Composable
private fun DrawCheckboxOption(
    ticket: RefundTicket,
    onTicketSelected: (String) -> Unit
) {
    val journeyString = stringResource(
        R.string.tickets_journey_from_to,
        ticket.origin.orEmpty(), ticket.destination.orEmpty()
    )

    // Any age group other than CHILD or ADULT is labelled Ticket, so a subtext reads, for example,
    // 1 Adult Off Peak Day Single.
    val ageGroupString = when (ticket.ageGroup) {
        Ticket.AgeGroup.CHILD -> {
            "Child"
        }
        Ticket.AgeGroup.ADULT -> {
            "Adult"
        }
        else -> {
            "Ticket"
        }
    }

    // The checkbox keeps no state of its own: checked mirrors ticket.isSelected, and any change
    // only reports the ticket id.
    SubHeaderLarge(
        text = journeyString,
        subText = "1 $ageGroupString ${ticket.ticketName}",
        subTextLine = ticket.returnType,
        type = FullTerms.CHECKBOX,
        checked = ticket.isSelected,
        onCheckedChange = {
            onTicketSelected(ticket.ticketId)
        }
    )
}

/**
 * Draws a header that names a journey direction, with its date underneath, followed by a spacer.
 */
@Composable
private fun DrawDirection(
    date: String,
    @StringRes directionRes: Int
) {
    // The date is first converted to London time; if that gives an empty string, it is instead
    // reformatted from the ISO date pattern to the same weekday-and-date pattern.
    SubHeaderLarge(
        text = stringResource(directionRes),
        subText = DateUtils2.convertToLondonTime(date, DateUtils2.weekdayCommaDate)
            .takeIf { it != "" }
            ?: DateUtils2.reformatToLondon(date, DateUtils2.isoDate, DateUtils2.weekdayCommaDate)
    )

    Spacer()
}

/**
 * Continue stays disabled until state.hasSelectedTickets is true.
 */
@Composable
fun DrawRefundSelvoDor(
    state: RefundSelvoDorState,
    continueClickListener: () -> Unit,
    ticketSelected: (ticketId: String) -> Unit,
) {
    RailAppTheme {
        Scaffold(
            modifier = Modifier.background(Styles.colors.background),
            bottomBar = {
                PrimaryButton(
                    text = stringResource(R.string.continue_label).uppercase(),
                    modifier = Modifier.fullWidthButton(),
                    state = if (state.hasSelectedTickets) LoadState.DEFAULT else LoadState.DISABLED,
                    clickListener = continueClickListener
                )
            }
        ) { paddingValues ->
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .scrollable(rememberScrollState(), Orientation.Vertical),
                contentPadding = paddingValues
            ) {
                item {
                    DrawTitle()
                }

                // The first header reads as return tickets when the selection is locked and as
                // outward otherwise; its date comes from the first ticket, or is an empty string
                // when there are no tickets.
                val directionRes = if (state.isSelectionLocked) {
                    R.string.label_return_tickets
                } else {
                    R.string.label_outward
                }
                item {
                    DrawDirection(
                        state.tickets.firstOrNull()?.date ?: "",
                        directionRes
                    )
                }

                items(state.tickets.size) { index ->
                    val refundTicket = state.tickets[index]
                    // The first row gets no spacer or header. Each later row gets a spacer, plus a
                    // Return header dated by its own ticket when its destination differs from the
                    // previous one. With the sample tickets, XXX3 goes to London Euston after XXX2
                    // went to Manchester Piccadilly, so only XXX3 gets a Return header.
                    if (index > 0) {
                        val previousTicket = state.tickets[index - 1]
                        // A change of destination marks the start of the return leg
                        if (previousTicket.destination != refundTicket.destination) {
                            Spacer()
                            DrawDirection(refundTicket.date ?: "", R.string.label_return)
                        } else {
                            Spacer()
                        }
                    }
                    DrawCheckboxOption(
                        refundTicket,
                        ticketSelected
                    )
                }

                item {
                    Spacer()
                }
            }
        }

    }
}

/**
 * Draws the title and description header, followed by a spacer.
 */
@Composable
fun DrawTitle() {

    SubHeaderLarge(
        text = stringResource(R.string.refund_ticket_selection_text_title),
        subText = stringResource(R.string.refund_ticket_selection_text_description),
    )

    Spacer()
}

@Composable
fun RenderRefundSelvoDor(
    state: RefundSelvoDorState,
    continueClickListener: () -> Unit,
    navigationInstructionListener: () -> Unit,
    ticketSelected: (ticketId: String) -> Unit,
) {

    // Idle calls the navigation callback on every composition in that state, and the screen is
    // still drawn afterwards.
    when (state) {
        is RefundSelvoDorState.Idle -> {
            navigationInstructionListener()
        }
        else -> {
        }
    }

    DrawRefundSelvoDor(
        state = state,
        continueClickListener = continueClickListener,
        ticketSelected = ticketSelected
    )
}
