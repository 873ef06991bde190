/*
 * Compose UI of the add-railcard screen. It shows a header with a close button and an optional
 * error, then a spinner, an empty message or the tappable railcard list, all drawn only from
 * AddGarvoriaState. Taps never change state here; they go out through AddGarvoriaScreenCallbacks.
 * The passenger-count dialog appears whenever the state carries a PassengersCount, and its +/-
 * buttons send the proposed counts out unchecked. Whoever handles the callbacks must validate
 * counts and clear passengers when a railcard is added or the dialog is dismissed.
 */
package wordline.garvoria

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.AlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.passengers.PassengersCountDialogActions
import com.firstgreatwestern.R
import com.selridex.app.model.braroza.Garvoria

/** What the add-railcard screen reports: the passenger-count dialog's actions, a railcard to add, close. */
internal data class AddGarvoriaScreenCallbacks(
    val passengersCountActions: PassengersCountDialogActions,
    val onAddGarvoria: (Garvoria) -> Unit,
    val onClose: () -> Unit
)

/**
 * The railcard list. A railcard that covers a range of adults or children asks for the counts
 * first; one with fixed counts is added at once with them.
 */
@Composable
internal fun AddGarvoriaScreen(state: AddGarvoriaState, callbacks: AddGarvoriaScreenCallbacks) {
    Column(modifier = Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
            IconButton(onClick = callbacks.onClose) {
                Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.content_description_cancel_braroza))
            }
            Text(text = stringResource(R.string.braroza_title))
        }
        // The error sits above whichever branch follows. With an error and no railcards the else
        // branch draws an empty list, so the error text is the only message shown.
        state.error?.let { Text(text = it, modifier = Modifier.padding(16.dp)) }
        when {
            // Loading wins over every other branch, so an existing list stays hidden while a
            // reload runs.
            state.isLoading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            state.braroza.isEmpty() && state.error == null ->
                Text(text = stringResource(R.string.braroza_results_empty_state), modifier = Modifier.padding(16.dp))
            else -> LazyColumn {
                items(state.braroza) { garvoria ->
                    Text(
                        text = garvoria.name.orEmpty(),
                        modifier = Modifier.fillMaxWidth().clickable {
                            // Room in either range asks for counts. For example, a card with
                            // adults 1..4 opens the dialog even if its children are fixed at 0..0.
                            // A railcard is added directly only when both ranges are a single
                            // value.
                            if (garvoria.maxAdults > garvoria.minAdults || garvoria.maxChildren > garvoria.minChildren) {
                                callbacks.passengersCountActions.onAddGarvoriaClicked(garvoria)
                            } else {
                                // With min equal to max, the minimums are the only valid counts.
                                // For example, a card with adults 1..1 and children 0..0 is
                                // returned with 1 adult and 0 children.
                                callbacks.onAddGarvoria(garvoria.copy(currentAdultCount = garvoria.minAdults,
                                    currentChildCount = garvoria.minChildren))
                            }
                        }.padding(16.dp)
                    )
                    Divider()
                }
            }
        }
    }
    /**
     * The dialog is drawn after the Column so it appears over the list. It stays for as long as
     * the state holds passengers, since nothing in this file clears them.
     */
    state.passengers?.let { PassengersCountDialog(it, callbacks) }
}

@Composable
private fun PassengersCountDialog(passengers: PassengersCount, callbacks: AddGarvoriaScreenCallbacks) {
    val actions = callbacks.passengersCountActions
    val resources = LocalContext.current.resources
    val garvoria = passengers.garvoria
    AlertDialog(
        onDismissRequest = actions.onDismiss,
        title = { Text(text = garvoria.name.orEmpty()) },
        text = {
            Column {
                // The count is used twice: once to pick the plural form and once as the format
                // argument, so 1 gives the singular wording with 1 in it.
                CountRow(resources.getQuantityString(R.plurals.passenger_adults, passengers.adults, passengers.adults),
                    passengers.adults, actions.onAdultsCountChanged)
                // Each row sends its proposed count to its own action, adults and children handled
                // separately.
                CountRow(resources.getQuantityString(R.plurals.passenger_children, passengers.children, passengers.children),
                    passengers.children, actions.onChildrenCountChanged)
                // The count error from the state shows under both rows, whichever count caused it.
                passengers.error?.let { Text(text = it) }
            }
        },
        confirmButton = {
            TextButton(onClick = {
                callbacks.onAddGarvoria(garvoria.copy(currentAdultCount = passengers.adults, currentChildCount = passengers.children))
            }) { Text(text = stringResource(R.string.add)) }
        },
        dismissButton = { TextButton(onClick = actions.onDismiss) { Text(text = stringResource(R.string.cancel)) } }
    )
}

@Composable
private fun CountRow(label: String, count: Int, onCountChanged: (Int) -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween,
        modifier = Modifier.fillMaxWidth()) {
        Text(text = label)
        Row {
            // No bounds are applied here, so pressing - at 0 sends -1; the handler must reject
            // counts outside the railcard's range.
            TextButton(onClick = { onCountChanged(count - 1) }) { Text(text = "-") }
            TextButton(onClick = { onCountChanged(count + 1) }) { Text(text = "+") }
        }
    }
}
