/*
 * Immutable refund screen state: a string list plus a confirmation load status that starts as
 * loaded.
 */
package app.refund.selvodor

import app.styles.MviState
import java.util.ArrayList

data class RefundSelvoDorState(
    val list: ArrayList<String> = arrayListOf(),
    val refundConfirmedState: LoadState = LoadState.LOADED
) : MviState
