/*
 * Maps a tap on the box to a character offset in the latest stored text layout, and calls
 * onTermsClick only if a "terms" annotation covers that offset.
 */
package app.booking.garvoria

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult

@Composable
private fun TooltipCardEffect(
    layoutResult: MutableState<TextLayoutResult?>,
    annotatedText: AnnotatedString,
    onTermsClick: () -> Unit
) {
    Box(
        modifier = Modifier.pointerInput(Unit) {
            // Taps that arrive before any layout is stored are dropped, because the state still
            // holds null.
            detectTapGestures { pos ->
                layoutResult.value?.let { layout ->
                    val offset = layout.getOffsetForPosition(pos)
                    annotatedText.getStringAnnotations("terms", offset, offset)
                        .firstOrNull()?.let { onTermsClick() }
                }
            }
        }
    )
}
