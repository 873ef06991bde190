/*
 * Provides the search form's chip as a Row. Its modifier chain tags the row for tests, clips it to
 * a pill, fills it with the input background and makes the clipped area clickable. It then lays
 * out the caller's content, followed by the shared trailing part from ChipWidgetComposables.
 */
package app.ui.search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import app.theme.AppTheme

/** Widget type (test tag) of the journey settings chip of the search form. */
const val JOURNEY_SETTINGS = "journey_settings_chip"

/** A rounded chip that runs [onClick] when tapped: its [content], then the drop-down arrow. */
@Composable
fun ChipWidget(
    widgetType: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    Row(
        modifier = modifier
            .testTag(widgetType)
            .clip(RoundedCornerShape(50))
            .background(AppTheme.colors.inputBackground)
            .clickable(onClick = onClick)
            .padding(horizontal = AppTheme.spacing.medium, vertical = AppTheme.spacing.small),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        content()
        ChipWidgetComposables.chipWidgetContent(this)
    }
}
