package app.feedback

import javax.inject.Inject

/**
 * The binding of ApptentiveWrapper that AppModule hands out.
 */
class ApptentiveWrapperImpl @Inject constructor() : ApptentiveWrapper
