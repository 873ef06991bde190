/*
 * Shows a section title as one Text in the theme's title style and primary text colour. It is
 * inset by the theme's horizontal spacing, the same inset SummaryRow uses.
 */
package app.ui.compose.text

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppTheme

/**
 * A section title in the theme's title style.
 */
@Composable
fun TitleText(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(horizontal = AppTheme.spacing.horizontal),
        style = AppTheme.typography.title.copy(color = AppTheme.colors.textPrimary)
    )
}
