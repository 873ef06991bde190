/*
 * Puts a fixed vertical gap into a layout. The foundation Spacer is imported under another name,
 * so this function can be called Spacer without clashing with it.
 */
package app.ui.compose.spacing

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.theme.AppTheme
import androidx.compose.foundation.layout.Spacer as LayoutSpacer

/**
 * A vertical gap, by default the theme's medium spacing.
 */
@Composable
fun Spacer(height: Dp = AppTheme.spacing.medium) {
    LayoutSpacer(modifier = Modifier.height(height))
}
