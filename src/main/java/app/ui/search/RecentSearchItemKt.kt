/*
 * Draws one recent ticket search as a bordered, clickable chip, with the origin name on the first
 * line and an arrow followed by the destination name on the second. Both names go through the
 * private PlaceNameText helper, so they get the same width cap and truncation. A tap calls the
 * caller's onClick, which does nothing by default.
 */
package app.ui.search

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import com.firstgreatwestern.R
import com.selridex.app.persistence.model.RecentTicketSearch

@Composable
private fun PlaceNameText(text: String, modifier: Modifier = Modifier) {
    val textColor = AppTheme.colors.onSurface

    Text(
        text = text,
        modifier = modifier.widthIn(max = 150.dp),
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1,
        style = AppTheme.typography.body.copy(color = textColor),
    )
}

@Composable
fun RecentSearchItem(
    state: RecentTicketSearch,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // The fill comes from the theme's icon color, not a surface color; the 8dp horizontal and 5dp
    // vertical padding keeps the chip compact.
    TextButton(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(4.dp),
        border = BorderStroke(1.dp, AppTheme.colors.border),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = AppTheme.colors.icon,
        ),
        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 5.dp),
    ) {
        Column {
            // A null title becomes an empty string, so the line stays but shows no text.
            PlaceNameText(state.origin.title ?: "")
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The arrow is decorative, so a null contentDescription makes accessibility
                // services skip it.
                Icon(
                    painter = painterResource(
                        R.drawable.ic_arrow_alt_right
                    ),
                    contentDescription = null,
                    tint = AppTheme.colors.primary,
                )
                // The 4dp start padding separates the destination from the arrow.
                PlaceNameText(
                    text = state.destination.title ?: "",
                    modifier = Modifier.padding(start = 4.dp)
                )
            }
        }
    }
}
