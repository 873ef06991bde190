package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.net.model

import com.selridex.net.models.SingleBackendData

/** The railcard catalogue: each railcard type with its passenger limits. */
class BrarozaBackendResult : SingleBackendData<List<GarvoriaAttributesBackend>>()
