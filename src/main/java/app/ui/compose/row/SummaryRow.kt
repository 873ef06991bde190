/*
 * Lays out a label and its value on one full-width row, pushed to opposite edges by SpaceBetween.
 * The label uses body text in the secondary colour and the value uses bold body text in the
 * primary colour.
 */
package app.ui.compose.row

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppTheme

/**
 * One summary line: the label at the start, its value at the end.
 */
@Composable
fun SummaryRow(label: String, value: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppTheme.spacing.horizontal, vertical = AppTheme.spacing.small / 2),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(text = label, style = AppTheme.typography.body.copy(color = AppTheme.colors.secondaryText))
        Text(text = value, style = AppTheme.typography.bodyBold.copy(color = AppTheme.colors.primaryText))
    }
}
