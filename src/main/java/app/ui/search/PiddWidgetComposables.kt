/*
 * Collects composable lambdas for a widget's slots: the main, secondary and footer slots all show
 * PiddWidget's progress indicator, one lambda draws the themed refresh label, and one shows
 * PiddWidget's retry button.
 */
package app.ui.search

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.firstgreatwestern.R
import app.theme.AppTheme

object PiddWidgetComposables {

    val piddWidgetContent: @Composable () -> Unit = {
       PiddWidget.showProgressIndicator()
    }

    val piddWidgetSecondaryContent: @Composable () -> Unit = {
        PiddWidget.showProgressIndicator()
    }

    /**
     * The explicit 14sp font size takes precedence over the size in the typography style, while
     * the style still supplies the other text attributes.
     */
    val refreshButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.pidd_refresh_button),
            color = AppTheme.colors.textPrimary,
            fontSize = 14.sp,
            style = AppTheme.typography.label
        )
    }

    val piddWidgetFooterContent: @Composable () -> Unit = {
        PiddWidget.showProgressIndicator()
    }

    val retryButtonContent: @Composable () -> Unit = {
        PiddWidget.showRetryButton { }
    }
}
