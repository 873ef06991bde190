package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import app.booking2.CreateBookingRecordResponse1
import com.selridex.net.models.SingleBackendData

/** The create-booking response: the shared backend wrapper around the booking record made. */
class CreateBookingRecordResponseNew : SingleBackendData<CreateBookingRecordResponse1>()
