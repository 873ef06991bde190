/*
 * Draws a Compose row of equal-width segments inside one rounded outline. The caller owns the
 * selection: each segment's look comes from its option's isSelected flag, and a tap only reports
 * the tapped option. For a change of selection to show, the caller must pass a new options list.
 */
package app.segmentedcontrol

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/** One segment of a [SegmentedControl]: its label and whether it is the selected one. */
data class SegmentedOption(val text: String, val isSelected: Boolean = false)

/** A row of segments; a tap on a segment hands that option to onSelectedOptionToggled. */
object SegmentedControl {
    @Composable
    fun segmentedControl(
        options: List<SegmentedOption>,
        modifier: Modifier = Modifier,
        onSelectedOptionToggled: (SegmentedOption) -> Unit,
        selectedOptionBackgroundColor: Color,
        selectedOptionOutlineColor: Color
    ) {
        // One shape serves both the outline and each selected fill, so the fill follows the same 8
        // dp rounding.
        val shape = RoundedCornerShape(8.dp)
        Row(modifier = modifier.border(1.dp, selectedOptionOutlineColor, shape)) {
            // Each segment gets weight 1f, so each of n options takes 1/n of the row width.
            // Tapping an option that is already selected still calls back.
            options.forEach { option ->
                Box(
                    modifier = Modifier.weight(1f)
                        .background(if (option.isSelected) selectedOptionBackgroundColor else Color.Transparent, shape)
                        .clickable { onSelectedOptionToggled(option) }
                        .padding(vertical = 8.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Text colour follows selection: onPrimary on the selected fill, and
                    // textPrimary elsewhere.
                    Text(option.text, color = if (option.isSelected) AppTheme.colors.onPrimary else AppTheme.colors.textPrimary)
                }
            }
        }
    }
}
