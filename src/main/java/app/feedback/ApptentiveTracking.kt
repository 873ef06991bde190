package app.feedback

import javax.inject.Inject

/**
 * The feedback tracking that AppModule binds as ApptentiveTrackingOutput.
 */
class ApptentiveTracking @Inject constructor() : ApptentiveTrackingOutput
