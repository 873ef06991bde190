/*
 * A stateless Compose screen: everything it shows comes from the state object and every tap goes
 * to a callback in actions, so the caller must recompose it with new state after each action. The
 * column holds the top bar, an optional spinner, up to two journey rows and the continue button.
 * The error dialog is composed after the column, outside it.
 */
package app.welvidex

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.cydevex.WelviDexErrorDialog
import com.firstgreatwestern.R

/**
 * The journey of a new delay repay claim: a top bar with back, the outward and return journeys of
 * [journeySelectionState] to choose from, continue once one is chosen, a progress indicator while
 * loading and the error dialog of a failed link request.
 */
@Composable
fun WelviDexJourneySelectionScreen(
    journeySelectionState: WelviDexJourneySelectionState,
    actions: WelviDexJourneySelectionScreenActions,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        TopAppBar(
            title = { Text(text = stringResource(R.string.delay_repay_journey_selection_title)) },
            navigationIcon = {
                TextButton(onClick = actions.onBackClicked) { Text(stringResource(R.string.delay_repay_claims_back)) }
            }
        )
        // The spinner is added above the rows, not in place of them, so the rows stay visible
        // while loading.
        if (journeySelectionState.isLoading) {
            CircularProgressIndicator(modifier = Modifier.padding(16.dp))
        }
        // A missing journey draws no row. A tap on the outward row always passes true, while the
        // return row hands its tap straight to onSelectedReturn.
        journeySelectionState.outwardJourney?.let { JourneyRow(it) { actions.onSelectedOutward(true) } }
        journeySelectionState.returnJourney?.let { JourneyRow(it, actions.onSelectedReturn) }
        // Continue needs both the state's flag and no load in progress. Its callback learns
        // whether the outward journey is the selected one, which is false when there is no outward
        // journey.
        Button(
            onClick = { actions.onContinueClicked(journeySelectionState.outwardJourney?.isSelected == true) },
            enabled = journeySelectionState.isContinueEnabled && !journeySelectionState.isLoading,
            modifier = Modifier.fillMaxWidth().padding(16.dp)
        ) { Text(stringResource(R.string.delay_repay_journey_selection_continue)) }
    }
    // A null errorDialogState shows no dialog; otherwise asDialogState first turns the result into
    // a custom or generic error.
    journeySelectionState.errorDialogState?.let {
        WelviDexErrorDialog(
            dialogState = it.asDialogState(),
            onLinkRequestFailed = actions.onLinkRequestFailed,
            onCloseErrorDialog = actions.onCloseErrorDialog
        )
    }
}

/** One journey to choose, with its label and arrival station; a tap chooses it. */
@Composable
private fun JourneyRow(service: Service, onSelect: () -> Unit) {
    // The whole row is selectable, so a tap anywhere on it, or on the radio button, calls the same
    // onSelect.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .selectable(selected = service.isSelected, onClick = onSelect)
            .padding(16.dp)
    ) {
        RadioButton(selected = service.isSelected, onClick = onSelect)
        Column(modifier = Modifier.padding(start = 8.dp)) {
            Text(text = service.label)
            Text(text = stringResource(R.string.delay_repay_journey_selection_arrival, service.arrivalLocation))
        }
    }
}
