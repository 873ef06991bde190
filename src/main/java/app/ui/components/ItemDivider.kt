/*
 * Draws a Material divider in the theme's trackLine colour. The caller's modifier is passed
 * straight through, so width and padding stay under the caller's control.
 */
package app.ui.components

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppTheme

/** The thin line under a list item. */
@Composable
fun ItemDivider(modifier: Modifier = Modifier) {
    Divider(modifier = modifier, color = AppTheme.colors.trackLine)
}
