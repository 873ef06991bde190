package topbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import db.DesignTheme
import com.firstgreatwestern.R.drawable as AppIcons
import com.firstgreatwestern.R.string as AppStrings

/**
 * Base top bar component providing the shared TopAppBar wrapper and layout structure.
 *
 * @param modifier Optional modifier applied to the TopAppBar
 * @param content Composable content displayed in the top bar
 */
@Composable
private fun BaseTopBar(
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    // Vertical padding only; horizontal spacing is left to the content.
    TopAppBar(
        modifier = modifier.fillMaxWidth(),
        backgroundColor = DesignTheme.colors.surface,
        contentColor = DesignTheme.colors.onSurface,
        contentPadding = PaddingValues(vertical = 4.dp)
    ) {
        // Box fills the app bar row so content can be aligned within it
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // Content runs in BoxScope, letting callers use align() against the full bar.
            content()
        }
    }
}

/**
 * TopBar variant that displays a centered logo image.
 *
 * @param modifier Optional modifier for the top bar container
 * @param content Optional composable content displayed on the right side
 */
@Composable
fun LogoTopBar(
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit = {}
) {
    // The logo and the Row are siblings in BaseTopBar's Box, so later children draw over the logo.
    BaseTopBar(modifier = modifier) {
        Image(
            painter = painterResource(AppIcons.logo),
            contentDescription = "App logo",
            modifier = Modifier.align(Alignment.Center)
        )
        // This Row has no fill modifier, so it only wraps its children and the weighted spacer has
        // no free width to take; trailing content ends up at the start edge, overlaying the logo's
        // layer in the Box.
        Row {
            Spacer(modifier = Modifier.weight(1f))
            content()
        }
    }
}

/**
 * TopBar variant displaying a centered title text and optional icon button.
 *
 * @param title Title text displayed in the top bar
 * @param modifier Optional modifier for the top bar container
 * @param showIcon Whether to display the icon button
 * @param icon Icon resource ID for the icon button
 * @param onClick Callback invoked when the icon button is clicked
 * @param content Optional composable content displayed on the right side
 */
@Composable
fun TitleTopBar(
    title: String,
    modifier: Modifier = Modifier,
    showIcon: Boolean = true,
    icon: Int = AppIcons.defaultIcon,
    onClick: () -> Unit = {},
    content: @Composable RowScope.() -> Unit = {}
) {
    BaseTopBar(modifier = modifier) {
        Text(
            text = title,
            modifier = Modifier.align(Alignment.Center),
            color = DesignTheme.colors.onSurface,
            style = DesignTheme.typography.title.copy(textAlign = TextAlign.Center)
        )
        // The Row fills the whole bar so the icon stays at the start edge and the spacer can push
        // trailing content to the end; both sit on top of the centered title.
        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // When hidden, no placeholder is left, so the title stays centered by the Box while
            // trailing content keeps its place.
            if (showIcon) {
                IconButton(onClick = onClick) {
                    Icon(
                        painter = painterResource(icon),
                        contentDescription = stringResource(AppStrings.iconButtonDescription),
                        tint = DesignTheme.colors.onSurface
                    )
                }
            }
            // The weighted spacer takes all leftover width, so content() is pushed to the right
            // edge whether or not the icon is shown.
            Spacer(modifier = Modifier.weight(1f))
            content()
        }
    }
}
