/*
 * Renders the station search screen from a state object and a bundle of action callbacks, holding
 * no state of its own. The outer column stacks a top bar, the journey stations widget and a
 * results area, in that order. The results area may show a progress bar and, while the route's
 * editing field is via/avoid, a via/avoid switcher. It then shows exactly one of an error message,
 * a no-results text, a placeholder or a lazy list. The list shows direct results when there are
 * any, and otherwise shows saved stations followed by recent stations.
 */
package app.stationsearch

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.listitem.listItem
import app.theme.AppTheme
import app.dividers.SectionDivider
import app.ui.search.JourneyRoute
import app.ui.search.JourneyStationsWidget
import wordline.search.components.ViaAvoidSwitcher
import com.firstgreatwestern.R
import com.selridex.app.model.business.FirstGroupLocation
import topbar.TitleTopBar

/**
 * Both state and actions have defaults, so the screen can be called with only a modifier or with
 * no arguments at all.
 */
@Composable
fun StationSearchScreen(
    modifier: Modifier = Modifier,
    state: StationSearchState = StationSearchState(),
    actions: StationSearchActions = StationSearchActions(),
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(color = AppTheme.colors.background),
    ) {
        // Top Bar
        StationSearchTopBar(
            journeyRoute = state.journeyRoute,
            actions = actions,
        )

        JourneyStationsWidget(
            state.journeyRoute,
            Modifier
                .fillMaxWidth()
                .background(color = AppTheme.colors.primary)
                .padding(start = 24.dp, top = 8.dp, end = 24.dp, bottom = 18.dp),
            actions.journeyStationsWidgetActions,
        )

        // A Box places its children at the top-start corner on top of each other, so the progress
        // bar overlaps the top of the results column instead of pushing it down.
        Box {
            // Progress Indicator
            if (state.showLoading) {
                ProgressIndicator()
            }

            Column {
                // Via Avoid Filter Bar
                if (state.journeyRoute.editingField.isViaAvoid) {
                    ViaAvoidSwitcher(
                        modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp),
                        onViaAvoidTypeChanged = actions.onViaAvoidTypeChanged,
                        viaAvoidState = state.journeyRoute.viaAvoid,
                    )
                    SectionDivider()
                }

                // Results Content
                when {
                    // The branches are checked in order, so an error message wins over both flags.
                    // For example, if showNoResults and showPlaceholder are both true, only the
                    // no-results text appears. The list is built only when none of the three cases
                    // apply.
                    state.errorMessage != null -> ErrorMessage(state.errorMessage)
                    state.showNoResults -> SearchStationsNoResultsText(
                        modifier = Modifier.padding(top = 24.dp)
                    )
                    state.showPlaceholder -> SearchStationsPlaceholder(
                        modifier = Modifier.padding(top = 24.dp)
                    )
                    else -> {
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            contentPadding = PaddingValues(vertical = 8.dp),
                        ) {
                            // Any direct result hides the saved and recent groups completely. When
                            // there are no direct results, saved stations come before recent ones,
                            // and each group is left out if its list is empty.
                            if (state.directResults.isNotEmpty()) {
                                addLocationListItems(state.directResults, actions.onStationSelected)
                            } else {
                                // A tap on a saved station goes to onSavedStationSelected. Taps on
                                // direct and recent stations both go to onStationSelected.
                                addSavedStationsGroup(state.savedStations, actions.onSavedStationSelected)
                                addRecentStationsGroup(state.recentStations, actions.onStationSelected)
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun StationSearchTopBar(
    journeyRoute: JourneyRoute,
    actions: StationSearchActions,
    modifier: Modifier = Modifier,
) {
    // This one flag decides the title, the icon, and whether the Done button is shown.
    val isViaAvoid = journeyRoute.editingField.isViaAvoid
    // Outside via/avoid mode the title is an empty string and the icon is a close icon. In
    // via/avoid mode the title is the via/avoid label and the icon is a back arrow.
    val title = if (isViaAvoid) stringResource(R.string.via_avoid_button) else ""
    val icon = if (isViaAvoid) R.drawable.ic_arrow_left else R.drawable.ic_close

    // The same onCloseClicked callback is passed whichever icon is showing.
    TitleTopBar(
        title = title,
        modifier = modifier,
        icon = icon,
        onClick = actions.onCloseClicked,
        content = {
            if (!isViaAvoid) {
                // The Done button only exists outside via/avoid mode. Its null content description
                // gives it no spoken label.
                IconButton(onClick = actions.onDoneClicked) {
                    Icon(imageVector = Icons.Default.Done, contentDescription = null)
                }
            }
        },
    )
}

@Composable
private fun ErrorMessage(message: String) {
    // The error text is centred both ways in all the space the results column gives it.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = message,
            modifier = Modifier.padding(24.dp),
            style = AppTheme.typography.body,
        )
    }
}

@Composable
private fun ProgressIndicator() {
    Box(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // No progress value is passed, so the bar is indeterminate and keeps animating for as long
        // as showLoading stays true.
        LinearProgressIndicator(
            modifier = Modifier
                .height(8.dp)
                .fillMaxWidth(),
            color = AppTheme.colors.primary,
            backgroundColor = AppTheme.colors.progressTrack,
        )
    }
}

@Composable
private fun SearchStationsNoResultsText(modifier: Modifier = Modifier) {
    // The caller supplies the 24dp top padding, and this column adds full width and horizontal
    // centring on top of it.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.station_screen_search_no_results),
            color = AppTheme.colors.primary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.subtitle,
        )
    }
}

@Composable
private fun SearchStationsPlaceholder(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The search icon sits 16dp above the placeholder text and is tinted with the theme's icon
        // colour.
        Icon(
            painter = painterResource(R.drawable.ic_search_station),
            contentDescription = stringResource(R.string.search_station_content_description),
            modifier = Modifier.padding(bottom = 16.dp),
            tint = AppTheme.colors.iconTint,
        )
        Text(
            text = stringResource(R.string.search_station_placeholder_text),
            color = AppTheme.colors.primary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.subtitle,
        )
    }
}

/**
 * Adds a header item followed by the recent stations, if there are any.
 */
private fun LazyListScope.addRecentStationsGroup(
    locationList: List<FirstGroupLocation>,
    onLocationClick: (FirstGroupLocation) -> Unit,
) {
    // The header is only added when the list has entries, so an empty group leaves no orphan
    // header.
    if (locationList.isNotEmpty()) {
        // The header is a plain Text with default styling, not a list row.
        item {
            Text(text = stringResource(R.string.recent_stations))
        }
        addLocationListItems(locationList, onLocationClick)
    }
}

/**
 * Adds a header item followed by the saved stations, if there are any.
 */
private fun LazyListScope.addSavedStationsGroup(
    locationList: List<FirstGroupLocation>,
    onLocationClick: (FirstGroupLocation) -> Unit,
) {
    if (locationList.isNotEmpty()) {
        item {
            Text(text = stringResource(R.string.saved_stations))
        }
        addLocationListItems(locationList, onLocationClick)
    }
}

/**
 * Adds one row per location; locations without a title are skipped.
 */
private fun LazyListScope.addLocationListItems(
    locationList: List<FirstGroupLocation>,
    onLocationClick: (FirstGroupLocation) -> Unit,
) {
    // Each location gets one lazy item, with no key, so items are identified by their position. A
    // location with a null title still takes up an item but draws nothing. The trailing text shows
    // the location's crs, or an empty string when crs is null.
    items(locationList) { location ->
        location.title?.let { title ->
            listItem(
                text = title,
                showDivider = true,
                enabled = true,
                onClick = { onLocationClick(location) },
                trailing = {
                    val safeCRS: String? = location.crs
                    Text(
                        text = if (safeCRS == null) "" else safeCRS,
                        modifier = Modifier.padding(start = 8.dp),
                        color = AppTheme.colors.secondaryText,
                        textAlign = TextAlign.End,
                        style = AppTheme.typography.body,
                    )
                }
            )
        }
    }
}
