/*
 * Holds reusable Compose content for the station search screen as lambdas created once in an
 * object, so every use passes the same instance. The two header lambdas have a LazyItemScope
 * receiver, which matches the content parameter of a lazy list item. Each one shows a large
 * sub-header from a string resource.
 */
package app.stationsearch

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.headers.SubHeaderLarge
import app.theme.AppTheme
import com.firstgreatwestern.R

object StationSearchComposables {
    val doneIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_done),
            contentDescription = stringResource(R.string.top_bar_done_icon_content_description),
            tint = AppTheme.colors.primary
        )
    }
    val savedStationHeaderLambda: @Composable LazyItemScope.() -> Unit = {
        SubHeaderLarge(stringResource(id = R.string.saved_station_header))
    }

    val recentStationsHeaderLambda: @Composable LazyItemScope.() -> Unit = {
        SubHeaderLarge(
             stringResource(id = R.string.recent_stations_header)
        )
    }
}
