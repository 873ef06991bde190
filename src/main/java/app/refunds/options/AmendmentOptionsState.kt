/*
 * Screen state for amendment options; it starts as an empty list that is already loaded.
 */
package app.refunds.options

import app.net.backend.AmendmentOption
import app.styles.MviState

data class AmendmentOptionsState(
        val amendmentOptions: List<AmendmentOption> = emptyList(),
        val loadingState: LoadState = LoadState.LOADED
) : MviState
