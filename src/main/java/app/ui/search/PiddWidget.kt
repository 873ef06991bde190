/*
 * Renders the disruption card from a PiddState and holds no state of its own. Every tap is sent
 * back through PlanScreenActions. The object is called like a function through invoke, and its
 * other composables supply the retry button and a progress indicator.
 */
package app.ui.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.jalvitor.PlanScreenActions
import com.firstgreatwestern.R

/** The live-departures widget's shared slots: the loading indicator and the retry button. */
object PiddWidget {

    /**
     * The plan tab's disruption card: "view all", the incidents (a tap opens one), the time of the
     * last update and refresh; the progress slot while the first load runs, retry after an error.
     */
    @Composable
    operator fun invoke(state: PiddState, actions: PlanScreenActions) {
        Column {
            TextButton(onClick = actions.onViewAllIncidentsClicked) {
                Text(text = stringResource(id = R.string.pidd_details_title))
            }
            when {
                // The progress slot replaces the list only while loading with no incidents yet, so
                // a refresh over existing content keeps showing that content. An error shows retry
                // instead of the list, even when incidents exist.
                state.isLoading && state.incidents == null -> PiddWidgetComposables.piddWidgetContent()
                state.isError -> showRetryButton(actions.onRefreshPiddState)
                else -> state.incidents.orEmpty().forEach { incident ->
                    Text(text = incident.title, modifier = Modifier.fillMaxWidth()
                        .clickable { actions.onIncidentClicked(incident.id) }.padding(vertical = 8.dp))
                }
            }
            // The update time is shown only when it is set. The refresh button always follows,
            // whatever the load state.
            state.updatedTime?.let { Text(text = it) }
            TextButton(onClick = actions.onRefreshPiddState, content = PiddWidgetComposables.refreshButtonContent)
        }
    }

    @Composable
    fun showProgressIndicator() {
        CircularProgressIndicator()
    }

    @Composable
    fun showRetryButton(onRetry: () -> Unit) {
        TextButton(onClick = onRetry) {
            Text(text = stringResource(id = R.string.retry))
        }
    }
}
