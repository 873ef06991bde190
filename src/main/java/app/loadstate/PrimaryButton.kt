/*
 * Draws a filled themed button whose look and clickability follow a LoadState: only DEFAULT is
 * enabled, LOADING swaps the label for a spinner while keeping the full background colour, and
 * DISABLED dims both background and label to half alpha. A preview keeps text and state in
 * remembered Compose state, lets the first button's clicks cycle them, and shows the result on a
 * second button. The fullWidthButton modifier pads a button by margins taken from the theme and a
 * dimension resource, then stretches it to the available width.
 */
package app.loadstate

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.loadstate.LoadState.DEFAULT
import app.loadstate.LoadState.DISABLED
import app.loadstate.LoadState.LOADING
import com.firstgreatwestern.R
import app.theme.AppTheme

/**
 * Button that has a [LoadState] to interact with.
 */
@Composable
fun PrimaryButton(
    text: String, modifier: Modifier = Modifier,
    state: LoadState = DEFAULT,
    clickListener: () -> Unit
) {
    // Every state other than DEFAULT disables clicks, so a LOADING button also ignores repeated
    // taps.
    val enabled = state == DEFAULT

    // The background modifier paints the surface colour in the button's shape underneath, so a
    // half-transparent disabled fill is blended over surface rather than whatever lies behind.
    Button(
        onClick = { clickListener.invoke() },
        modifier = modifier.background(AppTheme.colors.surface, AppTheme.shapes.button),
        enabled = enabled,
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
        shape = AppTheme.shapes.button,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = AppTheme.colors.primary,
            // A loading button keeps its full colour while it is disabled
            disabledBackgroundColor = AppTheme.colors.primary.copy(alpha = if (state == LOADING) 1.0f else 0.5f)
        ),
        contentPadding = PaddingValues(start = 14.dp, top = 14.dp, end = 14.dp, bottom = 14.dp)
    )
    {
        // Only LOADING shows a spinner, sized close to the 20dp text height so the button keeps
        // roughly the same height when its content is swapped.
        when (state) {
            LOADING -> {
                CircularProgressIndicator(
                    modifier = Modifier.height(21.5.dp).width(21.5.dp),
                    color = AppTheme.colors.onPrimary
                )
            }

            else -> {
                // DISABLED halves the label alpha to match its dimmed background; DEFAULT, and any
                // other state that is not LOADING, gives 1.0.
                val alpha = if (state == DISABLED) 0.5f else 1.0f
                Text(
                    text = text,
                    modifier = Modifier.height(20.dp),
                    style = AppTheme.typography.button.copy(
                        color = AppTheme.colors.onPrimary.copy(alpha = alpha),
                        textAlign = TextAlign.Center
                    )
                )
            }
        }
    }
}

/**
 * Preview for a [PrimaryButton].
 */
@Preview(name = "PrimaryButton")
@Composable
fun PreviewPrimaryButton() {
    // Both values are remembered so clicks survive recomposition; they drive only the second
    // button.
    var text by remember { mutableStateOf("Enabled") }
    var state by remember { mutableStateOf(DEFAULT) }

    Column(horizontalAlignment = Alignment.CenterHorizontally)
    {
        // This button is fixed at DEFAULT so it stays clickable; each click moves the shown state
        // DEFAULT to DISABLED to LOADING and back to DEFAULT.
        PrimaryButton(
            modifier = Modifier.fullWidthButton(),
            clickListener = {
                when (state) {
                    DEFAULT -> {
                        text = "Disabled"
                        state = DISABLED
                    }
                    DISABLED -> {
                        // The text stays "Disabled" here, but it is hidden because LOADING draws
                        // the spinner instead.
                        state = LOADING
                    }
                    LOADING -> {
                        text = "Enabled"
                        state = DEFAULT
                    }
                    else -> {}
                }
            },
            state = DEFAULT,
            text = "Click to toggle state"
        )
        // Reflects the state chosen by the button above, so every look can be checked in one
        // preview.
        PrimaryButton(
            modifier = Modifier.fullWidthButton(),
            clickListener = {},
            state = state,
            text = text
        )
    }
}

/**
 * Pads the button by the given margins and makes it fill the available width.
 */
@Composable
fun Modifier.fullWidthButton(
    horizontalMargin: Dp = AppTheme.spacing.horizontal,
    verticalMargin: Dp = dimensionResource(R.dimen.button_vertical_margin)
): Modifier = this
    .padding(horizontal = horizontalMargin, vertical = verticalMargin)
    .fillMaxWidth()
