package com.selridex.main.tabs.tickets.rail.screens.elviria.net.model

import com.selridex.net.models.SingleBackendData
import rail.booking.BasketResult

/**
 * The reply to a delivery update: the booking as it stands with the chosen option and its fee.
 */
class UpdateDeliveryOptionsResponse : SingleBackendData<BasketResult>()
