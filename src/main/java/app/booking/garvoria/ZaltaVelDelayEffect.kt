package app.booking.garvoria

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch

// Returns a callback that scrolls the form down to its end
@Composable
private fun ZaltaVelDelayEffect(
    scrollState: ScrollState
): () -> Unit {
    // The scope is tied to this composition, so a scroll still running is cancelled when the form
    // leaves the screen.
    val coroutineScope = rememberCoroutineScope()

    return {
        coroutineScope.launch {
            scrollState.animateScrollTo(scrollState.maxValue)
        }
    }
}
