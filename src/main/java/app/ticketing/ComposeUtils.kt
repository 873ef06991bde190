package app.ticketing

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.modifiers.clickable
import app.theme2.RailAppTheme

/**
 * Consumes clicks without a visual response, so taps do not reach what lies beneath.
 */
@Composable
fun NotClickableScreenArea(
    modifier: Modifier = Modifier.fillMaxSize(),
) = Spacer(
    modifier = modifier.clickable(
        onClick = {},
        showIndication = false
    )
)

/**
 * Convenient method for building a compose view.
 * [modifier] is given to configure the compose view. [content] should contain
 * the compose elements.
 */
fun Fragment.composeInFragment(
    modifier: ComposeView.() -> Unit = {},
    content: @Composable () -> Unit = {}
): ComposeView = ComposeView(requireContext()).apply {
    // The view setup runs before setContent, so it applies before any content is composed.
    modifier()
    setContent {
        // Every content block is wrapped in the app theme.
        RailAppTheme {
            content()
        }
    }
}
