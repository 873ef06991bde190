/*
 * Renders a change-of-journey ticket picker in Compose. While the state is loading it shows a
 * centred spinner; otherwise it shows a lazy column holding an optional banner, a title, one
 * section for each journey direction (outward, plus return when present) and a find-tickets
 * button. A custom arrangement pins that button to the bottom of the column. User actions leave
 * only through the callbacks passed to the screen. Private predicates over CojTicketPickerState
 * choose the caption text and decide where dividers are drawn.
 */
package com.selridex.feature.ralrilin.brasarel.mvp

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import com.firstgreatwestern.R
import com.selridex.feature.refunds.refundseasonoptions.mvi.ExpandableSection
import coj.departure.CojDepartureInformation
import app.analytics5.JourneyDirection
import app.dates.DateFormatter
import app.ui.components.ItemDivider
import app.dividers.SectionDivider
import app.headers.FullTerms
import app.headers.SubHeaderLarge
import app.listitem.actionListItem
import app.listitem.chevronListItem
import app.listitems.ListItemText
import app.loadstate.LoadState
import app.loadstate.PrimaryButton
import app.loadstate.fullWidthButton
import app.theme.AppTheme
import app.theme2.RailAppTheme
import tracking.EventTracker.safeLet
import kotlin.math.max

/**
 * Entry point for the picker. The isEnabled flag is used only by DrawCojDisabledMessage, where it
 * chooses between a plain message and a clickable help message. Per-direction enabled and selected
 * flags come from each CojDepartureInformation instead.
 */
@Composable
fun CojSelvoDorScreen(
    isEnabled: Boolean,
    state: CojTicketPickerState,
    onSelectDateTimeClicked: (JourneyDirection) -> Unit,
    onCheckBoxClicked: (JourneyDirection, Boolean) -> Unit,
    onFindTicketsClicked: () -> Unit,
    onHelpClicked: () -> Unit
) {
    RailAppTheme {
        Scaffold(
            modifier = Modifier.background(AppTheme.colors.background),
        ) {
            when {
                state.isLoading -> DrawProgressIndicator()
                else -> LazyColumn(
                    modifier = Modifier
                        .fillMaxHeight()
                        .fillMaxWidth()
                        .scrollable(rememberScrollState(), Orientation.Vertical),
                    verticalArrangement = remember { EndAlignedArrangement() },
                ) {
                    // The banner sits inside an item even when hidden, so the item count stays
                    // fixed, and the button stays the last item for EndAlignedArrangement.
                    item { if (state.isBannerVisible) DrawBanner() }
                    item { DrawTitle(state) }
                    // Two sections when return information exists, otherwise one. Index 0 draws
                    // the outward section and index 1 draws the return section, with a divider
                    // drawn only before the return section.
                    items(state.returnInformation?.let { 2 } ?: 1) { index ->
                        if (index > 0) SectionDivider()

                        val info = if (index == 0) state.outwardInformation else state.returnInformation
                        // The null check narrows returnInformation's nullable type; index 1 only
                        // exists when it is non-null.
                        if (info != null) {
                            DrawDirectionSection(state, info, onCheckBoxClicked)
                            // A disabled direction gets an explanatory message and no date picker.
                            // An enabled one passes its date and time row to ExpandableSection
                            // together with its isSelected flag.
                            if (info.isEnabled.not()) {
                                DrawCojDisabledMessage(info, isEnabled, onHelpClicked)
                            } else {
                                ExpandableSection(info.isSelected) {
                                    DrawDateAndTime(state, info, onSelectDateTimeClicked)
                                }
                            }
                        }
                    }
                    item {
                        PrimaryButton(
                            text = stringResource(R.string.change_of_journey_find_tickets_label).uppercase(),
                            modifier = Modifier.fullWidthButton(),
                            state = when (state.isFindTicketsBtnEnabled) {
                                true -> LoadState.DEFAULT
                                false -> LoadState.DISABLED
                            },
                            clickListener = { onFindTicketsClicked() }
                        )
                    }
                }
            }
        }
    }
}

// Stacks items from the top and pins the last one to the bottom of the column.
private class EndAlignedArrangement : Arrangement.Vertical {
    /**
     * Places every item except the last one top-down with no gaps, and sets the last item flush
     * with the bottom. For example, totalSize 1000 and sizes [100, 200, 50] give positions [0,
     * 100, 950]. A single item lands at totalSize minus its size.
     */
    override fun Density.arrange(
        totalSize: Int,
        sizes: IntArray,
        outPositions: IntArray
    ) {
        var runningPosition = 0
        sizes.forEachIndexed { index, size ->
            if (index == sizes.lastIndex) {
                outPositions[index] = totalSize - size
            } else {
                outPositions[index] = runningPosition
                runningPosition += size
            }
        }
    }
}

@Composable
private fun DrawTitle(state: CojTicketPickerState) {
    // The caption under the header depends on passenger count and on which directions are enabled;
    // see getTitleCaptionText.
    SubHeaderLarge(
        text = stringResource(R.string.change_your_travel_itinerary_header),
        subText = getTitleCaptionText(state)
    )
    SectionDivider()
}

@Composable
private fun DrawBanner() {

    Text(
        text = stringResource(R.string.change_of_journey_ticket_selection_banner),
        modifier = Modifier
            .background(AppTheme.colors.bannerBackground)
            .padding(horizontal = AppTheme.spacing.horizontalPadding, vertical = 16.dp),
        style = AppTheme.typography.body,
        color = AppTheme.colors.textPrimary
    )
}

@Composable
private fun DrawDirectionSection(
    state: CojTicketPickerState,
    info: CojDepartureInformation,
    onCheckBoxClicked: (JourneyDirection, Boolean) -> Unit
) {
    val title =
        stringResource(if (info.travelDirection == JourneyDirection.OUTWARD) R.string.outward else R.string.return_trip)
    val destinationLabel =
        stringResource(R.string.change_of_journey_to_label) + " " + info.destination
    // With both adult and child lines present they are joined on separate lines. If safeLet yields
    // null, the adult line is used, then the child line, and the result can be null.
    val passengerInfo = safeLet(info.adultPassengerInfo, info.childPassengerInfo) { adults, children ->
        adults + "\n" + children
    } ?: info.adultPassengerInfo ?: info.childPassengerInfo
    // For a disabled direction the header keeps its title and destination but drops the passenger
    // line, the highlight and the change handler.
    SubHeaderLarge(text = title,
        checked = info.isSelected,
        subText = destinationLabel,
        subTextLine = if (info.isEnabled) passengerInfo else null,
        type = state.selectorType.toSelectionType(),
        onCheckedChange = if (info.isEnabled) {
            { onCheckBoxClicked(info.travelDirection, it) }
        } else {
            null
        },
        enabled = info.isEnabled,
        highlighted = info.isEnabled)

    // An enabled but unselected return section shows no date row, so this divider closes the
    // section on its own.
    if (info.travelDirection == JourneyDirection.RETURN && !info.isSelected && info.isEnabled) {
        ItemDivider()
    }
}

@Composable
private fun DrawDateAndTime(
    state: CojTicketPickerState,
    info: CojDepartureInformation?,
    onSelectDateTimeClicked: (JourneyDirection) -> Unit
) {
    // Date and time info
    Column(
        horizontalAlignment = Alignment.Start
    ) {
        //region Date Information
        info?.apply {
            // Adds a divider above the date row when there are several passengers, when both
            // directions are selectable, or always for the outward direction.
            if (hasMultiplePassengers(state) || hasBothSectionsSelectable(state) || travelDirection == JourneyDirection.OUTWARD) {
                ItemDivider()
            }

            // The interaction source is remembered so that ripple state survives recomposition of
            // this row.
            val interactionSource = remember { MutableInteractionSource() }
            val selectableModifier = Modifier.clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = true),
                onClick = { onSelectDateTimeClicked(travelDirection) }
            )
            // A chosen date gives an action row with the formatted date and a change label. With
            // no date, a chevron prompt is shown instead, and both rows fire the same callback.
            val selectedDateText = selectedDateTime?.let {
                DateFormatter.buildFilterTextFromDateSingleSeasonChangeDate(it)
            }
            selectedDateText?.apply {
                actionListItem(
                    text = this,
                    actionText = stringResource(R.string.change),
                    modifier = selectableModifier,
                    enabled = true,
                    showDivider = false
                )
            }

            if (selectedDateText == null) {
                chevronListItem(
                    text = stringResource(R.string.change_of_journey_select_date_time_label),
                    modifier = selectableModifier,
                    enabled = true,
                    showDivider = false
                )
            }

            // When a return journey exists, the outward section skips its closing divider and only
            // the return section draws one. With an outward journey alone, the outward section
            // draws it.
            if (hasReturnJourney(state) && travelDirection != JourneyDirection.RETURN) return@apply

            ItemDivider()

        }
        //endregion

    }
}

@Composable
fun DrawProgressIndicator() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            color = AppTheme.colors.primary,
        )
    }
}


/**
 * Maps the state's selector type one-to-one onto the header's selection type.
 */
private fun CojTicketPickerState.SelectorType.toSelectionType(): FullTerms {
    return when (this) {
        CojTicketPickerState.SelectorType.RADIOBUTTON -> FullTerms.RADIOBUTTON
        CojTicketPickerState.SelectorType.CHECKBOX -> FullTerms.CHECKBOX
        CojTicketPickerState.SelectorType.NONE -> FullTerms.NONE
    }
}

// region Logic Section

@Composable
private fun getTitleCaptionText(state: CojTicketPickerState): String {
    // One passenger gets the default caption. Several passengers with both directions enabled get
    // the multiple-passenger caption. Several passengers with only one direction enabled fall
    // through to the single-passenger caption.
    return when {
        hasMultiplePassengers(state).not() -> stringResource(R.string.change_your_travel_itinerary_body)

        hasMultiplePassengers(state) && hasBothSectionsSelectable(state) ->
            stringResource(R.string.change_your_travel_itinerary_body_multiple_passengers)

        else -> stringResource(R.string.change_your_travel_itinerary_body_single_passenger)
    }
}

private fun hasMultiplePassengers(state: CojTicketPickerState): Boolean {
    // Uses the larger party of the two directions, and a missing return counts as zero. For
    // example, outward 2 adults 0 children and return 1 adult give max(2, 1) = 2, which is more
    // than one passenger.
    val passengerCount = max(
        state.outwardInformation.adultCount + state.outwardInformation.childCount,
        state.returnInformation?.let { it.adultCount + it.childCount } ?: 0)
    return passengerCount > 1
}

private fun hasBothSectionsSelectable(state: CojTicketPickerState) =
    state.outwardInformation.isEnabled && state.returnInformation?.isEnabled ?: false

private fun hasReturnJourney(state: CojTicketPickerState): Boolean {
    return state.returnInformation != null
}

@Composable
private fun DrawCojDisabledMessage(
    info: CojDepartureInformation,
    isEnabled: Boolean,
    onHelpClicked: () -> Unit
) {
    // The combined adult and child count selects the plural form of the direction-specific
    // message.
    val passengerCount = info.adultCount + info.childCount

    val summaryString =
        if (info.travelDirection == JourneyDirection.OUTWARD) LocalContext.current.resources.getQuantityString(
            R.plurals.change_of_journey_disabled_message_outward,
            passengerCount) else LocalContext.current.resources.getQuantityString(
            R.plurals.change_of_journey_disabled_message_return,
            passengerCount)

    // When isEnabled is true, only the summary is shown as plain text. Otherwise the summary, a
    // bold action phrase and a closing phrase are styled separately, and tapping the whole text
    // calls onHelpClicked.
    if (isEnabled) {
        ListItemText(summaryString)
    } else {

        val text = buildAnnotatedString {
            withStyle(SpanStyle(color = AppTheme.colors.textBody, fontWeight = FontWeight.Normal)) {
                append(summaryString)
            }
            withStyle(SpanStyle(color = AppTheme.colors.textSecondary, fontWeight = FontWeight.Bold)) {
                append(stringResource(R.string.change_of_journey_disabled_message_action))
            }
            withStyle(SpanStyle(color = AppTheme.colors.textBody, fontWeight = FontWeight.Normal)) {
                append(stringResource(R.string.change_of_journey_disabled_message_end))
            }
        }

        Text(text = text,
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true),
                    onClick = onHelpClicked
                )
                .fillMaxWidth()
                .padding(horizontal = AppTheme.spacing.horizontalPadding)
                .padding(
                    top = 8.dp,
                    bottom = 16.dp,
                ),
            style = AppTheme.typography.body)
    }
}
//endregion
