/*
 * Draws the claims screen from one DelayRepayState and keeps no state of its own. Every user
 * action goes to the fragment through DelayRepayClaimsCallbacks. The indicator, empty message,
 * list, create button and error dialog each show from their own fields, so a new state redraws the
 * whole screen.
 */
package claims

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.cydevex.WelviDexErrorDialog
import app.welvidex.asDialogState
import com.firstgreatwestern.R

/**
 * The delay repay claims of a ticket: a top bar with back, the claims of [state] (a tap asks for
 * the claim's link), a button for another claim while one can be made, a link to the delay repay
 * website, a progress indicator while loading and the error dialog of a failed link request.
 */
@Composable
fun DelayRepayClaimsScreen(state: DelayRepayState, callbacks: DelayRepayClaimsCallbacks) {
    Column(modifier = Modifier.fillMaxSize()) {
        TopAppBar(
            title = { Text(text = stringResource(R.string.delay_repay_claims_title)) },
            navigationIcon = {
                TextButton(onClick = callbacks.onBack) { Text(stringResource(R.string.delay_repay_claims_back)) }
            }
        )
        // The indicator sits above the list rather than replacing it, so claims already in the
        // state stay visible during a load.
        if (state.isLoading) {
            CircularProgressIndicator(modifier = Modifier.padding(16.dp))
        }
        // The empty message waits for loading to end, so an empty list during the first load shows
        // only the indicator.
        if (!state.isLoading && state.claims.isEmpty()) {
            Text(text = stringResource(R.string.delay_repay_claims_empty), modifier = Modifier.padding(16.dp))
        }
        // weight(1f) gives the list the height left in the column, which keeps the button and the
        // website link below it on screen however many claims there are.
        LazyColumn(modifier = Modifier.weight(1f)) {
            // Each row is made clickable before its padding is applied, so the padded area is part
            // of the tap target.
            items(state.claims) { claim ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { callbacks.onSelectClaim(claim) }
                        .padding(16.dp)
                ) {
                    // A claim with no reference shows an empty line here.
                    Text(text = claim.journeyId.orEmpty())
                    Text(text = stringResource(R.string.delay_repay_claims_journey, claim.origin, claim.destination))
                    Text(text = claim.journeyDate)
                    claim.status?.let { Text(text = it) }
                }
            }
        }
        if (state.isCreateAnotherClaimAvailable) {
            // The button stays visible but disabled while loading, so it can't start a second
            // request before the first ends.
            Button(
                onClick = callbacks.onRetryRequested,
                enabled = !state.isLoading,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
            ) { Text(stringResource(R.string.delay_repay_claims_make_another_claim)) }
        }
        TextButton(onClick = callbacks.onOpenWelviDexUrl, modifier = Modifier.padding(8.dp)) {
            Text(stringResource(R.string.delay_repay_claims_portal_link))
        }
    }
    // The dialog is drawn outside the column and shows for as long as the state carries a
    // dialogState.
    state.dialogState?.let {
        WelviDexErrorDialog(
            dialogState = it.asDialogState(),
            onLinkRequestFailed = callbacks.onOpenWelviDexUrl,
            onCloseErrorDialog = callbacks.onCreateClaimRequested
        )
    }
}
