package com.selridex.main.tabs.tickets.rail.screens.reserveseats.model

import com.selridex.net.models.SingleBackendData

/** The reservation response: the shared backend wrapper around the seats reserved. */
class MakeReservationResult : SingleBackendData<MakeReservationData>()
