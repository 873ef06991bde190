/*
 * A controlled Adult/Child switch. Its two options are rebuilt on each composition, and which one
 * is selected comes only from passengerType. The caller must update passengerType after
 * onPassengerSelected fires.
 */
package app.zaltavel.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.booking.garvoria.PassengerType
import app.segmentedcontrol.SegmentedControl
import app.segmentedcontrol.SegmentedOption
import app.theme.AppTheme
import com.firstgreatwestern.R

object PassengerSwitch {
    /**
     * Adult / Child segmented control; [onPassengerSelected] fires with the type of the toggled segment.
     */
    @Composable
    fun passengerSwitch(
        modifier: Modifier = Modifier,
        passengerType: PassengerType = PassengerType.ADULT,
        onPassengerSelected: (PassengerType) -> Unit = NoOpPassengerCallback
    ) {
        val options = listOf(
            SegmentedOption(stringResource(id = R.string.adult_label), isSelected = passengerType == PassengerType.ADULT),
            SegmentedOption(stringResource(id = R.string.ticket_search_child_label), isSelected = passengerType == PassengerType.CHILD)
        )
        val colors = AppTheme.colors.segmentSelected
        // The toggled option is compared with options[0] using equals. A match reports ADULT and
        // anything else reports CHILD. The same theme colour fills the selected segment and draws
        // its outline.
        SegmentedControl.segmentedControl(
            options = options,
            modifier = modifier.fillMaxWidth(),
            onSelectedOptionToggled = { selectedOption ->
                onPassengerSelected(
                    if (selectedOption == options[0]) PassengerType.ADULT else PassengerType.CHILD
                )
            },
            selectedOptionBackgroundColor = colors,
            selectedOptionOutlineColor = colors
        )
    }

    /**
     * The default handler ignores taps, so the highlighted segment stays on the value the caller
     * passes in.
     */
    private val NoOpPassengerCallback: (PassengerType) -> Unit = { }
}
