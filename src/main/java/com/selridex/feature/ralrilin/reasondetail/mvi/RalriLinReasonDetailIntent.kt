/*
 * Actions the presenter handles: Init stores ticket and request, Continue sets the description and
 * submits, and Search resubmits unchanged.
 */
package com.selridex.feature.ralrilin.reasondetail.mvi

import com.selridex.app.model.selvodor.RalriLinRequestWL

sealed class RalriLinReasonDetailIntent {
    data class Init(val ticketId: String, val request: RalriLinRequestWL) : RalriLinReasonDetailIntent()
    data class Continue(val description: String): RalriLinReasonDetailIntent()
    object Search: RalriLinReasonDetailIntent()
}
