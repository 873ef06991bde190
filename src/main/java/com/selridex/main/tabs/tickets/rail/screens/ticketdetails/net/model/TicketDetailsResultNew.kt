package com.selridex.main.tabs.tickets.rail.screens.ticketdetails.net.model

import com.selridex.net.models.SingleBackendData

/** The ticket information text (validity and conditions) of one ticket type. */
class TicketDetailsResultNew : SingleBackendData<String>()
