/*
 * Wraps the foundation clickable so a caller can turn off the press indication without building an
 * interaction source.
 */
package app.modifiers

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** Clickable, with the theme's press indication only when [showIndication] is true. */
fun Modifier.clickable(onClick: () -> Unit, showIndication: Boolean = true): Modifier = composed {
    // composed gives each place of use its own remembered interaction source, which is kept across
    // recompositions. With showIndication false there is no visual press feedback, but the click
    // still fires.
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = if (showIndication) LocalIndication.current else null,
        onClick = onClick,
    )
}
