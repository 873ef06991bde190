/*
 * Clickable modifier that pairs a remembered interaction source with the theme's current
 * indication.
 */
package modifiers

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** Clickable with the theme's ripple, taking clicks only while [enabled]. */
fun Modifier.clickableWithRipple(onClick: () -> Unit, enabled: Boolean = true): Modifier = composed {
    // Inside composed, remember keeps one interaction source per call site across recompositions,
    // so ripple state is not lost when the modifier is rebuilt.
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = LocalIndication.current,
        enabled = enabled,
        onClick = onClick,
    )
}
