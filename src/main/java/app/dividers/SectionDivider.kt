/*
 * Compose section divider coloured from the app theme.
 */
package app.dividers

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/** A full-width line that separates two sections of a screen. */
@Composable
fun SectionDivider(modifier: Modifier = Modifier) {
    // fillMaxWidth is chained after the caller's modifier, so padding passed in still insets the
    // one-dp line.
    Divider(modifier = modifier.fillMaxWidth(), color = AppTheme.colors.trackLine, thickness = 1.dp)
}
