/*
 * Loading effects: Loading carries no data; Loaded carries the refund tickets and a return-journey
 * flag.
 */
package com.selridex.feature.refunds.refundticketselection.mvi

import app.refunds.RefundTicket
import app.styles.UiEvent

sealed class RefundSelvoDorEffect : UiEvent {
    object Loading : RefundSelvoDorEffect()

    class Loaded(
        val tickets: ArrayList<RefundTicket>,
        val returnJourney: Boolean
    ) : RefundSelvoDorEffect()
}
