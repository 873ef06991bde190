package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model

import com.google.gson.annotations.SerializedName as c_2

import com.selridex.main.tabs.plan.realtime.rail.net.models.TrainCodeData

/**
 * A chosen departure time together with the departure and arrival stations, all three required and
 * non-null.
 */
class TicketJourneyData(
        @c_2("departureTime")
        var departureTime: String,

        @c_2("departureTrainStation")
        var departureTrainStation: TrainCodeData,

        @c_2("arrivalTrainStation")
        var arrivalTrainStation: TrainCodeData
)
