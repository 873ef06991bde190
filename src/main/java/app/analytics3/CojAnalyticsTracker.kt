/*
 * Reports taps on two pickers by sending an ActionEvent with a fixed content name to the injected
 * AnalyticsTracker.
 */
package app.analytics3

import app.analytics.ActionEvent
import analytics.AnalyticsTracker

class CojAnalyticsTracker(private val analytics: AnalyticsTracker) : Analytics2 {
    override fun onReasonPickerClicked() =
        analytics.track(ActionEvent.builder().setContentName("coj_reason_picker").build())

    override fun onBrasaRelClicked() =
        analytics.track(ActionEvent.builder().setContentName("coj_outward_return_picker").build())
}
