/*
 * Holds a shared composable for the done icon, tinted with the theme's onPrimary colour and
 * labelled for accessibility from a string resource.
 */
package app.pidd.list

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.firstgreatwestern.R
import app.theme.AppTheme

object PiddListComposables {
    /**
     * Kept as a lambda value so it can be passed wherever a composable slot is expected.
     */
    val doneIconContent: (@Composable () -> Unit) =
        {
            Icon(
                painter = painterResource(id = R.drawable.ic_done),
                contentDescription = stringResource(R.string.top_bar_done_icon_content_description),
                tint = AppTheme.colors.onPrimary
            )
        }
}
