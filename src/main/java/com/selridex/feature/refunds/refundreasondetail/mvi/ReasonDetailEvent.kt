/*
 * Its one event carries the whole comment as a single string.
 */
package com.selridex.feature.refunds.refundreasondetail.mvi

import app.styles.UiEvent

/**
 * What the reason detail screen reports to its presenter: the comment the user continued with.
 */
sealed class ReasonDetailEvent : UiEvent {
    data class CommentChanged(val comment: String) : ReasonDetailEvent()
}
