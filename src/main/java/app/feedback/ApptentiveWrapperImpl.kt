/*
 * Reports each handled back press as the fixed "back_press" engagement, using the injected context
 * and feedback tracker.
 */
package app.feedback

import android.content.Context
import javax.inject.Inject

/**
 * The binding of ApptentiveWrapper that AppModule hands out: engages the feedback SDK.
 */
class ApptentiveWrapperImpl @Inject constructor(
    private val context: Context,
    private val feedback: AnalyticsTracker
) : ApptentiveWrapper {

    override fun trackBackPress() = feedback.engage(context, "back_press")
}
