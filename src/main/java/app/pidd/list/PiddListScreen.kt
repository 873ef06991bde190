/*
 * Compose screen that draws the PIDD state as a column: top bar, incident list, last-update text
 * and refresh button. A null state or a first load with no incidents adds a progress indicator
 * above the list. User actions go straight to the PiddListActions lambdas.
 */
package app.pidd.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.ui.search.PiddState
import com.firstgreatwestern.R

/**
 * The PIDD list: a top bar with the done icon, the incidents of [state] (a tap opens one), the time
 * of the last update and a refresh button; a progress indicator while the first load runs.
 */
@Composable
fun PiddListScreen(state: PiddState?, actions: PiddListActions) {
    Column(modifier = Modifier.fillMaxSize()) {
        TopAppBar(
            title = { Text(text = stringResource(R.string.pidd_details_title)) },
            actions = { IconButton(onClick = actions.onDoneClicked, content = PiddListComposables.doneIconContent) }
        )
        // Both a null state and missing content collapse to an empty list, so the LazyColumn below
        // never needs a null check.
        val incidents = state?.content?.incidents.orEmpty()
        // The spinner shows only while there is nothing to display. If a reload runs while
        // incidents are already listed, the list stays and no spinner appears.
        if (state == null || (state.isLoading && incidents.isEmpty())) {
            CircularProgressIndicator(modifier = Modifier.padding(16.dp))
        }
        // weight(1f) gives the list all the height left over, so the update time and refresh
        // button stay pinned at the bottom.
        LazyColumn(modifier = Modifier.weight(1f)) {
            // Rows are keyed by position, not by incident id.
            items(incidents) { incident ->
                Text(
                    text = incident.title,
                    color = AppTheme.colors.textPrimary,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { actions.onIncidentClicked(incident.id) }
                        .padding(16.dp)
                )
            }
        }
        // The update line is left out entirely while updatedTime is null.
        state?.updatedTime?.let { Text(text = it, modifier = Modifier.padding(horizontal = 16.dp)) }
        TextButton(onClick = actions.onRefreshPidd, modifier = Modifier.padding(8.dp)) {
            Text(text = stringResource(R.string.pidd_refresh_button))
        }
    }
}
