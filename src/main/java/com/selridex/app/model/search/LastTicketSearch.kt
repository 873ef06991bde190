package com.selridex.app.model.search

import com.selridex.app.model.business.FirstGroupLocation

/** The stations of the last ticket search, kept to prefill the next one. */
data class LastTicketSearch(
    val origin: FirstGroupLocation? = null,
    val destination: FirstGroupLocation? = null,
)
