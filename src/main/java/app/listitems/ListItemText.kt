/*
 * Draws one text across the full width, with the theme's horizontal padding and small vertical
 * padding, in the body style and the primary text colour.
 */
package app.listitems

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppTheme

/** A list's plain body text, inset like the list's rows. */
@Composable
fun ListItemText(text: String, modifier: Modifier = Modifier) {
    // The caller's modifier comes first in the chain, so its own size or padding is applied
    // outside the full width and padding added here.
    Text(
        text = text,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = AppTheme.spacing.horizontalPadding, vertical = AppTheme.spacing.small),
        style = AppTheme.typography.body,
        color = AppTheme.colors.textPrimary
    )
}
