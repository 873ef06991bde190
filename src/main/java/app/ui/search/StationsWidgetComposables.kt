/*
 * Provides a composable close icon whose tint comes from the theme.
 */
package app.ui.search

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.firstgreatwestern.R
import app.theme.AppTheme

object StationsWidgetComposables {

    /**
     * contentDescription is null, so accessibility services treat this icon as decorative.
     */
    val stationsCloseIconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_close_bottom_sheet),
            contentDescription = null,
            tint = AppTheme.colors.closeIconTint
        )
    }
}
