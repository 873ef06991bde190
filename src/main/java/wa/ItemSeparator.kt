/*
 * The Material Divider keeps its default thickness; only the colour comes from the theme, and the
 * caller's modifier sets the layout.
 */
package wa

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppTheme

/** The thin line between the rows of a header list. */
@Composable
fun ItemSeparator(modifier: Modifier = Modifier) {
    Divider(modifier = modifier, color = AppTheme.colors.trackLine)
}
