package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import com.selridex.net.models.SingleBackendData

/** The customer's basket as the backend holds it. */
class BasketInfoResult : SingleBackendData<BasketData>()
