/*
 * Callback that writes each text layout it receives into the given mutable state, replacing any
 * previous value.
 */
package app.booking.garvoria

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult

private class TooltipCardSelectCallback(
    private val layoutResult: MutableState<TextLayoutResult?>,
) : (TextLayoutResult) -> Unit {
    override fun invoke(textLayout: TextLayoutResult) {
        layoutResult.value = textLayout
    }
}
