package app.booking.model3

import com.selridex.net.models.SingleBackendData

/**
 * The answer to a journey-extras request: the extras of both journeys under "data".
 */
class JourneyExtrasResponse : SingleBackendData<JourneyExtras>()
