package app.booking.model3

import com.selridex.net.models.SingleBackendData

/**
 * The answer to a seat-map request: the coaches of the service under "data".
 */
class CoachDataResponse : SingleBackendData<CoachList>()
