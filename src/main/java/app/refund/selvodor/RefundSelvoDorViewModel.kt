/*
 * Reduces refund reason intents into new state. A continue intent copies the previous state with
 * the confirmation status set to loading and keeps the list as it was. Any other intent matches no
 * branch, so setState is not called and the state stays the same.
 */
package app.refund.selvodor

import app.styles.ActionDispatcher
import com.selridex.feature.refunds.refundreasondetail.mvi.RefundReasonDetailIntent

class RefundSelvoDorViewModel(
    initial: RefundSelvoDorState = RefundSelvoDorState()
) : ActionDispatcher<RefundSelvoDorState, RefundReasonDetailIntent>(
    initial
) {

    override fun reduce(
        oldState:
        RefundSelvoDorState,
        event: RefundReasonDetailIntent
    ) {

        when (event) {

            is RefundReasonDetailIntent.ContinueIntent -> {
                setState(
                    oldState.copy(
                        refundConfirmedState = LoadState.LOADING
                    )
                )
            }

        }


    }

}
