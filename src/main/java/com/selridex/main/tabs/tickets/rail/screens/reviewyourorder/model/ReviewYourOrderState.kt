/*
 * Bundles optional outbound and inbound ticket services and fares, journey extras, journey
 * parameters, flow flags and a required booking request into one data class. Several fields are
 * var, so whoever holds an instance can change them in place instead of copying.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model

import com.selridex.app.model.selvodor.Fare
import com.selridex.app.model.selvodor.TicketAndReservationData
import com.selridex.app.model.selvodor.TicketService
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams
import app.booking.model3.JourneyExtrasResponse
import rail.booking.RetrieveBookingRequest

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including the var
 * ones. Changing a var therefore changes equality and the hash of an existing instance.
 * retrieveBookingRequest is the only non-null property.
 */
data class ReviewYourOrderState(
    internal val journeyExtras: JourneyExtrasResponse?,
    internal val outboundTicket: TicketService?,
    internal val inboundTicket: TicketService?,
    internal val ticketAndReservationData: TicketAndReservationData?,
    internal val isRalriLinFlow: Boolean,
    internal val isUpgradeFlow: Boolean,
    internal val journeyType: String?,
    internal val outboundFare: Fare?,
    internal val inboundFare: Fare?,
    internal var isChangeOutwardJourneySelected: Boolean = false,
    internal var isChangeReturnJourneySelected: Boolean = false,
    internal var isReturnOfReturnOfTwoSingles: Boolean = false,
    internal var retrieveBookingRequest: RetrieveBookingRequest,
    internal var journeyBaseParams: JourneyParams?,
    var journeyExtrasData: JourneyExtrasResponse? = null,
)
