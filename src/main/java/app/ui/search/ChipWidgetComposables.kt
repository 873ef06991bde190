/*
 * Supplies a reusable composable lambda that draws a themed down-arrow icon with a localized
 * content description, for any caller that accepts row-scoped content.
 */
package app.ui.search

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.firstgreatwestern.R
import app.theme.AppTheme

object ChipWidgetComposables {

    /**
     * Typed as a RowScope extension, so it can only run inside a row; the start padding keeps the
     * arrow apart from whatever precedes it.
     */
    val chipWidgetContent: @Composable RowScope.() -> Unit = {
       Icon(
           modifier = Modifier.padding(start = AppTheme.spacing.chipArrowStart),
           painter = painterResource(id = R.drawable.ic_arrow_down_16dp),
           contentDescription = stringResource(id = R.string.chip_arrow_down_content_description),
           tint = AppTheme.colors.iconTint
       )
    }
}
