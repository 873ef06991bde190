/*
 * Draws an outlined counterpart of the primary button, with a 2dp primary-coloured border over the
 * surface colour and an icon after the label. The LoadState rules are the same: only DEFAULT is
 * clickable, LOADING shows a primary-coloured spinner in place of the label and icon, and DISABLED
 * halves the label's alpha and the background's alpha. The label is bold primary text with 4dp end
 * padding, which separates it from the 20dp icon.
 */
package app.loadstate

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.loadstate.LoadState.DEFAULT
import app.loadstate.LoadState.DISABLED
import app.loadstate.LoadState.LOADING
import app.theme.AppTheme

/**
 * Outlined button that has a [state] click response state to interact with.
 */
@Composable
fun SecondaryIconButton(
    text: String,
    modifier: Modifier = Modifier,
    state: LoadState = DEFAULT,
    iconRes: Int,
    clickListener: () -> Unit
) {
    // LOADING and DISABLED both block clicks; only DEFAULT passes them to clickListener.
    val enabled = state == DEFAULT

    OutlinedButton(
        onClick = { clickListener.invoke() },
        modifier = modifier.background(AppTheme.colors.surface, AppTheme.shapes.button),
        enabled = enabled,
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
        shape = AppTheme.shapes.button,
        border = BorderStroke(2.dp, AppTheme.colors.primary),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = AppTheme.colors.surface,
            // A loading button keeps its full colour while it is disabled
            disabledBackgroundColor = AppTheme.colors.surface.copy(alpha = if (state == LOADING) 1.0f else 0.5f)
        ),
        contentPadding = PaddingValues(start = 14.dp, top = 14.dp, end = 14.dp, bottom = 14.dp)
    )
    {
        // The spinner uses the primary colour because this button's fill is the surface colour,
        // not primary.
        when (state) {
            LOADING -> {
                CircularProgressIndicator(
                    modifier = Modifier.height(21.5.dp).width(21.5.dp),
                    color = AppTheme.colors.primary
                )
            }
            else -> {
                // For example, DISABLED gives a label at 0.5 alpha and DEFAULT gives one at 1.0.
                val alpha = if (state == DISABLED) 0.5f else 1.0f
                Text(
                    modifier = Modifier
                        .height(20.dp)
                        .padding(
                            end = 4.dp
                        ),
                    text = text,
                    style = AppTheme.typography.button.copy(
                        color = AppTheme.colors.primary.copy(alpha = alpha),
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                )
                // The icon has an empty content description and is tinted primary at full alpha in
                // every non-loading state, so it is not dimmed when DISABLED as the label is.
                Icon(
                    painterResource(iconRes),
                    "",
                    Modifier.size(20.dp),
                    AppTheme.colors.primary
                )
            }
        }
    }
}
