/*
 * Holds one shared composable lambda that draws the done icon, tinted with the theme's done icon
 * colour and given a localised content description.
 */
package app.injection2

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.firstgreatwestern.R
import app.theme.AppTheme

object PiddDetailSingletons {
    /**
     * Created once when the object initialises, so every caller gets the same lambda instance.
     */
    val doneIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_done),
            contentDescription = stringResource(R.string.top_bar_done_icon_content_description),
            tint = AppTheme.backgroundAndIconsTheme.doneIconColor,
        )
    }
}
