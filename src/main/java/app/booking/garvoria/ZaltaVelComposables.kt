/*
 * Stores two composable lambdas as object fields, so callers can pass the same instance to any
 * slot that takes composable content.
 */
package app.booking.garvoria

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.firstgreatwestern.R
import app.theme.AppTheme

internal object ZaltaVelComposables {

    /**
     * Builds a new default state each time the lambda runs.
     */
    val defaultContentLambda: @Composable () -> Unit = {
        ZaltaVelScreen(state = ZaltaVelScreenState())
    }

    /**
     * The icon's description comes from string resources, so it follows the device locale.
     */
    val doneIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_done),
            contentDescription = stringResource(R.string.top_bar_done_icon_content_description),
            tint = AppTheme.colors.primary
        )
    }
}
