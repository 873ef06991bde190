/*
 * Sealed set of reason-detail intents; ContinueIntent goes to the reducer when a comment is
 * submitted.
 */
package com.selridex.feature.refunds.refundreasondetail.mvi

import app.styles.UiEvent

sealed class RefundReasonDetailIntent: UiEvent {
    object ContinueIntent: RefundReasonDetailIntent()
}
