/*
 * Reducer events: loading started, options loaded with their list, or loading failed.
 */
package app.refunds.options

import app.net.backend.AmendmentOption
import app.styles.UiEvent

sealed class AmendmentEvent : UiEvent {

    object LoadingEvent : AmendmentEvent()

    data class OnSuccess(val amendmentOptions: List<AmendmentOption>) : AmendmentEvent()

    object FailedEvent : AmendmentEvent()
}
