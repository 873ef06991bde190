/*
 * Draws the ticket types as a segmented control, marks the one equal to the selected type, and
 * turns a tapped segment back into its ticket type.
 */
package app.zaltavel.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.booking.garvoria.TicketType2
import app.segmentedcontrol.SegmentedControl
import app.segmentedcontrol.SegmentedOption
import app.theme.AppTheme

/** The ticket types offered and the one chosen. */
data class TicketTypesState(val ticketTypes: List<TicketType2>, val selected: TicketType2)

/** One segment per ticket type; a tap hands that type to onSelected. */
@Composable
fun TicketTypesList(state: TicketTypesState, onSelected: (TicketType2) -> Unit) {
    /**
     * The options are built in the order of ticketTypes, so an option's index is also its ticket
     * type's index in the toggle handler.
     */
    val options = state.ticketTypes.map { SegmentedOption(stringResource(it.title), isSelected = it == state.selected) }
    /**
     * One theme colour serves as both the fill and the outline of the selected segment.
     */
    val colors = AppTheme.colors.segmentSelected
    SegmentedControl.segmentedControl(
        options = options,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 16.dp),
        onSelectedOptionToggled = { option -> onSelected(state.ticketTypes[options.indexOf(option)]) },
        selectedOptionBackgroundColor = colors,
        selectedOptionOutlineColor = colors
    )
}
